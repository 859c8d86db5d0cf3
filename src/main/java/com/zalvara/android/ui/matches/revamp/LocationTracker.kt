/*
 * Drives a one-shot location fix for an activity. startTracking checks whether device location is
 * on: if it is, it builds a fused location client at once; if not, it first runs a
 * location-settings check. A successful check builds the client, and a resolvable failure launches
 * the system resolution dialog. Once a client exists, requestUpdates registers the single
 * locationCallback on the main looper. The first result goes to the status updater and the tracker
 * callback, and then updates are removed. The activity is held weakly, so any step needing it does
 * nothing once it is gone. Progress lives in captureStatus, which sits in the companion and so is
 * shared by every tracker instance.
 */
package com.zalvara.android.ui.matches.revamp

import android.app.Activity
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import androidx.core.location.LocationManagerCompat
import locationcapture.LocationCaptureStatusUpdater
import locationcapture.LocationUpdateEvent
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.Task
import java.lang.ref.WeakReference

/**
 *Given an activity class, it will help to track the location
 */
class LocationTracker(context: Activity,
                      private val updateLocationCaptureStatus: LocationCaptureStatusUpdater,
                      private val trackLocationCallback: LocationTrackerCallback) {

  /**
   * Held weakly so the tracker does not keep a finished activity alive; each get() may return
   * null, and then the dependent step is skipped.
   */
  private val activityRef: WeakReference<Activity> = WeakReference(context)

  /**
   * Stays null until createFusedClient runs; while null, requestUpdates, stopTracking and
   * resumeTracking have no effect.
   */
  private var fusedClient: FusedLocationProviderClient? = null

  fun startTracking() {
    // Reported before the activity and availability checks, so listeners hear of the start even
    // when nothing else follows.
    trackLocationCallback.onTrackingStarted()
    activityRef.get()?.run {
      if (isLocationEnabled()) {
        createFusedClient(this)
      } else {
        requestLocationSettings(this)
      }
    }
  }

  private val locationCallback = object : LocationCallback() {
    override fun onLocationAvailability(result: LocationAvailability) {
      // An unavailable report marks the capture COMPLETED but leaves the update registration in
      // place.
      if (result?.isLocationAvailable == true) {
        trackLocationCallback.onLocationAvailable()
      } else {
        captureStatus = CallbackStatus.COMPLETED
        trackLocationCallback.onLocationUnavailable()
      }
    }

    override fun onLocationResult(result: LocationResult) {
      captureStatus = CallbackStatus.COMPLETED
      // A result without lastLocation still marks COMPLETED and stops updates, without notifying
      // anyone.
      result?.lastLocation?.run {
        updateLocationCaptureStatus.update(LocationUpdateEvent(this))
        trackLocationCallback.onLocationUpdated(this)
      }
      // a single fix is enough, stop listening after the first result
      stopLocationUpdates(this)
    }
  }
 companion object{
     var captureStatus: CallbackStatus = CallbackStatus.IDLE
 }
  fun isLocationEnabled(): Boolean {
    try {
      // A missing activity, a missing service or any exception all count as location off, which
      // sends startTracking down the settings-check path.
      val locationManager = activityRef.get()?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
          ?: return false
      return LocationManagerCompat.isLocationEnabled(locationManager)
    } catch (ex: Exception) {
      ex.printStackTrace()
      return false
    }
  }

  fun stopTracking() = stopLocationUpdates(locationCallback)
  /**
   * Only takes effect once a client exists; it re-registers the same callback after removing any
   * earlier registration.
   */
  fun resumeTracking() = requestUpdates(locationCallback)

  private fun requestLocationSettings(mainActivity: Activity) {
    try {
      val locationRequest = LocationRequest.create()
      locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
      val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
      val result = LocationServices.getSettingsClient(mainActivity).checkLocationSettings(builder.build())
      result.addOnCompleteListener { task -> onSettingsResult(task) }
    } catch (ex: Exception) {
      ex.printStackTrace()
      trackLocationCallback.onError(ex.localizedMessage)
    }
  }

  private fun onSettingsResult(task: Task<LocationSettingsResponse>) {
    // A successful check builds the client; a failure reports onError with its message, or an
    // empty string if there is none, and only a resolvable failure goes on to prompt the user.
    if (task.isComplete) {
      if (task.isSuccessful) {
        trackLocationCallback.onSettingsSuccess()
        activityRef.get()?.let { createFusedClient(it) }
      } else if (task.exception != null) {
        trackLocationCallback.onError(task.exception?.localizedMessage ?: "")
        if (task.exception is ResolvableApiException) {
          trackLocationCallback.onResolutionRequired()
          activityRef.get()?.let { startResolution(it, task.exception as? ResolvableApiException) }
        }
      }
    }
  }

  private fun createFusedClient(context: Activity) {
    fusedClient = LocationServices.getFusedLocationProviderClient(context)
    requestUpdates(locationCallback)
  }

  private fun stopLocationUpdates(callback: LocationCallback) {
    try {
      fusedClient?.removeLocationUpdates(callback)
    } catch (e:Exception){
      e.printStackTrace()
    }
  }

  private fun requestUpdates(callback: LocationCallback) {
    // Removing first keeps the single callback from being registered twice when resumeTracking or
    // createFusedClient runs again.
    stopLocationUpdates(callback)
    fusedClient?.run {
      val locationRequest = LocationRequest.create()
      locationRequest.apply {
        interval = 500
        fastestInterval = 1000
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
      }
      requestLocationUpdates(locationRequest, callback, Looper.getMainLooper())
      captureStatus = CallbackStatus.CAPTURING
    }
  }

  private fun startResolution(context: Activity, exception: ResolvableApiException?) {
    exception?.run {
      // The dialog's outcome arrives in the activity's onActivityResult under request code 11202;
      // nothing in this class listens for it.
      context.startIntentSenderForResult(resolution.intentSender, 11202, null, 0, 0, 0, null)
    }
  }


    fun getActivityRef(): WeakReference<Activity>{
        return activityRef
    }


}
