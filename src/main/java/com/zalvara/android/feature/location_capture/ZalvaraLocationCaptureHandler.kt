/*
 * Runs one location capture on behalf of a fragment screen. captureLocation starts the tracker at
 * once if the permission is held; otherwise it asks the screen for the permission. The screen
 * hands the answer back through onRequestPermissionsResult, which either starts the tracker or
 * reports a cancellation. The tracker calls this handler back with fixes and unavailability, and
 * the handler passes both on to the listener. The screen is bound in onCreate and cleared in
 * onDestroy, which also stops tracking.
 */
package com.zalvara.android.feature.location_capture

import android.app.Activity
import android.location.Location
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import bi.AllowCapture
import com.zalvara.android.data.preference.IPreferenceHelper
import com.zalvara.android.ui.matches.revamp.LocationTrackerCallback
import locationcapture.LocationCaptureStatusUpdater
import locationprovider.LocationProvider
import locationsettings.LocationSettingsClient

/**
 * Captures the member's location for the screen whose lifecycle it observes: asks for the
 * permission through that screen (so the answer comes to its onRequestPermissionsResult, which
 * hands it here), then takes one fix and reports it to the listener. A refusal with "don't ask
 * again" is remembered in the preferences.
 */
class ZalvaraLocationCaptureHandler(
    private val activity: Activity,
    private val tracker: ZalvaraLocationTracker,
    private val allowCapture: AllowCapture,
    private val statusUpdater: LocationCaptureStatusUpdater,
    private val listener: LocationCaptureListener,
    private val preferenceHelper: IPreferenceHelper
) : DefaultLifecycleObserver, LocationTrackerCallback {

    /**
     * Set only when the observed owner is a Fragment. While it is null, a capture that needs the
     * permission asks no one and nothing is reported.
     */
    private var screen: Fragment? = null

    /**
     * The provider is passed as the tracker, so this constructor depends on LocationProvider being
     * usable as a ZalvaraLocationTracker.
     */
    constructor(activity: Activity, config: LocationCaptureConfig, settings: LocationSettingsClient, provider: LocationProvider, listener: LocationCaptureListener) :
        this(activity, provider, config.allowCapture, settings.statusUpdater, listener, config.preferenceHelper)

    fun hasLocation() = preferenceHelper.hasLocation()

    fun saveLocation(latitude: String, longitude: String, type: String) = preferenceHelper.saveLocation(latitude, longitude, type)

    fun isPermissionDenied() = preferenceHelper.isLocationPermissionDenied

    /** Takes a fix now if the permission is granted; else asks for it. */
    fun requestLocation() = captureLocation()

    override fun onCreate(owner: LifecycleOwner) {
        screen = owner as? Fragment
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Stops any fix in progress so that tracking does not outlive the screen.
        tracker.stop()
        screen = null
    }

    fun captureLocation() {
        // The permission request goes through the fragment so that the answer reaches its
        // onRequestPermissionsResult, which must forward it here.
        if (allowCapture.isAllowed()) tracker.start(activity, statusUpdater, this)
        else screen?.requestPermissions(AllowCapture.PERMISSIONS, REQUEST_CODE)
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Results carrying another request code are ignored here.
        if (requestCode != REQUEST_CODE) return
        // Reads the current permission state instead of the grantResults array.
        val allowed = allowCapture.isAllowed()
        // Records a permanent refusal: the permission is not granted and no requested permission
        // would show a rationale, which is how a "don't ask again" refusal looks. A grant, or a
        // refusal that still shows a rationale, clears the flag.
        preferenceHelper.isLocationPermissionDenied =
            !allowed && permissions.none { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
        if (allowed) tracker.start(activity, statusUpdater, this) else listener.onLocationCaptureCancelled()
    }

    /**
     * Each fix from the tracker goes to onLocationCaptured, which by default forwards it to
     * onLocationChanged.
     */
    override fun onLocationUpdated(location: Location) = listener.onLocationCaptured(location)

    override fun onLocationUnavailable() = listener.onLocationUnavailable()

    override fun onTrackingStarted() {}

    override fun onLocationAvailable() {}

    override fun onError(message: String?) {}

    override fun onResolutionRequired() {}

    override fun onSettingsSuccess() {}

    companion object {
        /**
         * Tags this handler's permission request. It must differ from any other request code the
         * same screen uses.
         */
        const val REQUEST_CODE = 11201
    }
}
