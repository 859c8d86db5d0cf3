/*
 * Cancels the DR worker job by its fixed id. Nothing happens when the scheduler service is
 * unavailable.
 */
package com.zalvara.android.model.daily_recommendation

import android.app.job.JobScheduler
import com.zalvara.android.MyApplication

/** The background DR worker (the reminder of unseen recommendations), run by the JobScheduler. */
object DRWorkScheduler {
    const val DR_WORKER_JOB_ID = 9

    @JvmStatic
    fun deScheduleDRWorker() {
        MyApplication.getInstance().getSystemService(JobScheduler::class.java)?.cancel(DR_WORKER_JOB_ID)
    }
}
