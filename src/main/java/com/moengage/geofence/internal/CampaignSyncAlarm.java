/*
 * Starts LocationIntentService for any broadcast it receives, and that service performs the
 * campaign sync, so onReceive itself does no sync work and returns quickly.
 */
package com.moengage.geofence.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;

import logger.Logger;

@Keep
public class CampaignSyncAlarm extends BroadcastReceiver {
    private static final String TAG = "Geofence_1.2.2_CampaignSyncAlarm";

    @Override
    public void onReceive(Context context, Intent intent) {
        // A failure to start the service is logged and swallowed, so the broadcast never crashes
        // the app.
        try {
            Logger.log(TAG + " onReceive() : Will try to sync campaigns");
            Intent locationServiceIntent = new Intent(context, LocationIntentService.class);
            context.startService(locationServiceIntent);
        } catch (Exception e) {
            Logger.error(TAG + " onReceive() : ", e);
        }

    }
}
