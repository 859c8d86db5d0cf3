/*
 * Calls GeofenceManager.syncCampaigns on the IntentService worker thread, one intent at a time,
 * for requests such as the one CampaignSyncAlarm starts; errors are logged instead of thrown.
 */
package com.moengage.geofence.internal;

import android.app.IntentService;
import android.content.Intent;

import androidx.annotation.Keep;

import logger.Logger;

@Keep
public class LocationIntentService extends IntentService {

    private static final String TAG = "Geofence_1.2.2_LocationIntentService";

    public LocationIntentService() {
        // This name labels the worker thread.
        super("locationIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            Logger.log(TAG + " onHandleIntent() : Inside location intent service.");
            GeofenceManager.getInstance(getApplicationContext())
                    .syncCampaigns();

        } catch (Exception e) {
            Logger.error(TAG + " onHandleIntent() : ", e);
        }
    }

}
