// Stand-in for the MoEngage geofence SDK's manager (not served): a campaign sync takes the
// device's latest known location and records it with the sync time, off the main thread; a sync
// for a scheduled job then reports the job done, to run again when no location was known.
package com.moengage.geofence.internal

import android.content.Context
import android.location.LocationManager
import jobs.JobCompletionInfo
import logger.Logger
import java.util.concurrent.Executors

class GeofenceManager private constructor(private val context: Context) {
    private val executor = Executors.newSingleThreadExecutor()

    fun syncCampaigns() = sync()

    fun syncCampaignsFromJob(info: JobCompletionInfo) {
        executor.execute {
            info.needsReschedule = !sync()
            info.listener.jobComplete(info)
        }
    }

    private fun sync(): Boolean {
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val location = try {
            lm.getProviders(true).mapNotNull { lm.getLastKnownLocation(it) }.maxByOrNull { it.time }
        } catch (e: SecurityException) {
            Logger.error("GeofenceManager sync() : no location permission", e)
            null
        } ?: return false
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putLong("last_sync_time", System.currentTimeMillis())
            .putString("last_sync_location", "${location.latitude},${location.longitude}")
            .apply()
        return true
    }

    companion object {
        const val PREFS = "moe_geofence"
        @Volatile private var instance: GeofenceManager? = null

        @JvmStatic
        fun getInstance(context: Context) = instance ?: synchronized(this) {
            instance ?: GeofenceManager(context.applicationContext).also { instance = it }
        }
    }
}
