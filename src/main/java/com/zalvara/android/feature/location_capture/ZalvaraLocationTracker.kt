/*
 * Keeps at most one LocationTracker running. start stops the previous tracker before it creates
 * and starts a new one, and stop ends the tracker and drops it, so repeated calls never leave two
 * trackers running.
 */
package com.zalvara.android.feature.location_capture

import android.app.Activity
import com.zalvara.android.ui.matches.revamp.LocationTracker
import com.zalvara.android.ui.matches.revamp.LocationTrackerCallback
import locationcapture.LocationCaptureStatusUpdater

/** Takes one location fix at a time with LocationTracker. */
open class ZalvaraLocationTracker {

    private var tracker: LocationTracker? = null

    fun start(activity: Activity, statusUpdater: LocationCaptureStatusUpdater, callback: LocationTrackerCallback) {
        tracker?.stopTracking()
        tracker = LocationTracker(activity, statusUpdater, callback).also { it.startTracking() }
    }

    fun stop() {
        tracker?.stopTracking()
        tracker = null
    }
}
