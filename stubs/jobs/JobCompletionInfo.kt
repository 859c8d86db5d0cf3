// Stand-in for the MoEngage SDK's job completion info (not served): the scheduler's parameters of
// a running job, whether it needs to run again, and who to tell when it is done.
package jobs

import android.app.job.JobParameters
import listeners.JobCompletionListener

class JobCompletionInfo(@JvmField val parameters: JobParameters?, @JvmField val listener: JobCompletionListener) {
    @JvmField var needsReschedule = false
}
