/*
 * Runs the campaign sync as a platform scheduled job. onStartJob gives GeofenceManager a
 * JobCompletionInfo that wraps the job parameters with this service as the listener. The manager
 * later calls jobComplete, which passes the parameters and reschedule flag to jobFinished.
 */
package com.moengage.geofence.internal;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;

import androidx.annotation.Keep;

import logger.Logger;

import jobs.JobCompletionInfo;

import listeners.JobCompletionListener;

@TargetApi(21)
@Keep
public class CampaignSyncJob extends JobService implements JobCompletionListener {

    private static final String TAG = "Geofence_1.2.2_CampaignSyncJob";

    @Override
    public boolean onStartJob(final JobParameters params) {
        Logger.log(TAG + " onStartJob() : Will try to sync campaigns.");
        GeofenceManager.getInstance(getApplicationContext())
                .syncCampaignsFromJob(new JobCompletionInfo(params, this));
        // Returning true tells the scheduler that the work continues asynchronously, so the job
        // stays held until jobFinished is called.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false asks the scheduler not to retry a job that it stopped early.
        return false;
    }

    @Override
    public void jobComplete(JobCompletionInfo jobCompletionInfo) {
        try {
            Logger.log(TAG + " jobCompleted() : Job completed. Releasing lock.");
            jobFinished(jobCompletionInfo.parameters, jobCompletionInfo.needsReschedule);
        } catch (Exception e) {
            Logger.error(TAG + " jobCompleted() : Exception: ", e);
        }
    }
}
