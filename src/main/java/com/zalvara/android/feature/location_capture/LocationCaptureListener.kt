package com.zalvara.android.feature.location_capture

import android.location.Location

/** Told how a location capture ended. */
interface LocationCaptureListener {
    fun onLocationCaptured(location: Location)
    fun onLocationUnavailable()
    fun onLocationCaptureCancelled()
}
