/*
 * Receives the stages of a LocationTracker run: the start, the settings outcome, availability, the
 * location fix and errors.
 */
package com.zalvara.android.ui.matches.revamp

import android.location.Location

interface LocationTrackerCallback {
  fun onTrackingStarted()
  fun onLocationUnavailable()
  fun onLocationAvailable()
  fun onLocationUpdated(location: Location)
  fun onError(message: String?)
  fun onResolutionRequired()
  fun onSettingsSuccess()
}
