/*
 * Bundles what location capture needs and decides whether the permission must still be requested.
 */
package com.zalvara.android.feature.location_capture

import android.app.Activity
import bi.AllowCapture
import com.zalvara.android.data.preference.IPreferenceHelper

/** What a capture handler needs to know: whether the permission is granted, and where the member's choices are kept. */
class LocationCaptureConfig(val allowCapture: AllowCapture, val preferenceHelper: IPreferenceHelper)

/** Whether the location permission still has to be asked for (it is not granted). */
object LocationPermissionChecker {
    /**
     * A null activity also counts as needing the request, so AllowCapture is only built with a
     * real activity.
     */
    fun check(activity: Activity?): Boolean = activity == null || !AllowCapture(activity).isAllowed()
}
