/*
 * Declares callbacks for how a location capture ended, each with an empty default, and forwards a
 * captured fix to onLocationChanged unless a listener overrides it.
 */
package com.zalvara.android.feature.location_capture

import android.location.Location

/** Told how a location capture ended; the near-me listing takes a fix as onLocationChanged. */
interface LocationCaptureListener {
    fun onLocationCaptured(location: Location) = onLocationChanged(location)
    fun onLocationUnavailable() {}
    fun onLocationCaptureCancelled() {}
    fun onLocationChanged(location: Location) {}
}
