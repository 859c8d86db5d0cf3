// Stand-in for the MoEngage SDK's job completion listener (not served).
package listeners

import jobs.JobCompletionInfo

fun interface JobCompletionListener {
    fun jobComplete(jobCompletionInfo: JobCompletionInfo)
}
