/*
 * Holds the near-me hosts' contracts and the once-only tooltip flag. The interfaces route calls
 * from the priming layer, from location capture and from the return from settings into the host's
 * own methods through default overrides, so a host implements only those methods.
 */
package com.zalvara.android.ui.matches.revamp.nearme

import android.location.Location
import androidx.lifecycle.ViewModel
import com.zalvara.android.data.preference.AppPreferenceHelper
import com.zalvara.android.feature.location_capture.LocationCaptureListener
import tx.OnUserBackFromSettingsListener

/** The place the near-me listing is shown for, and whether the member picked it (not the device's location). */
data class SearchHint(val locationName: String, val isManual: Boolean)

/** Whether the near-me listing still has to show its "back to my location" tooltip (once). */
class NearMeViewModel(private val prefs: AppPreferenceHelper) : ViewModel() {
    /**
     * The flag defaults to false, so a fresh install shows the tooltip until
     * onLocationTooltipShown runs.
     */
    fun shouldShowLocationTooltip() = !prefs.preferences.getBoolean(KEY_TOOLTIP_SHOWN, false)

    /**
     * apply writes to disk in the background, but the next read in the same process already sees
     * true.
     */
    fun onLocationTooltipShown() = prefs.preferences.edit().putBoolean(KEY_TOOLTIP_SHOWN, true).apply()

    companion object {
        // Renaming this key loses the stored flag, and every member sees the tooltip again.
        const val KEY_TOOLTIP_SHOWN = "near_me_location_tooltip_shown"
    }
}

/**
 * A screen that hosts the priming layer: a captured fix updates its listing, a refusal goes as a
 * denied permission, and a capture the layer could not make is started by the screen. The screen's
 * own captures arrive the same way as the layer's.
 */
interface PrimingLayerListener : NearMePrimingLayerFragment.PrimingListener, LocationCaptureListener {
    fun stopLocationUpdates()
    fun resetLocation()
    fun onLocationStoppage()
    fun onLocationUpdated(location: Location)
    fun onPermissionDenied()

    override fun onLocationCaptured(location: Location) = onLocationUpdated(location)
    override fun onLocationDenied() = onPermissionDenied()
    /**
     * A request to start capturing lands in onLocationStoppage, so a host starts the capture
     * there.
     */
    override fun startLocationCapture() = onLocationStoppage()
}

/** A screen that hosts the denied-permission sheet; back from the settings it checks the permission again. */
interface PermissionSheetListener : OnUserBackFromSettingsListener {
    fun onDialogDismissed()
    fun onPermissionDenied()
    fun onPermissionBlocked()
    fun setUserVisibleHint(isVisibleToUser: Boolean)

    /**
     * The permission check happens wherever the host handles becoming visible, so that handler
     * must include it.
     */
    override fun onUserBackFromSettings() = setUserVisibleHint(true)
}
