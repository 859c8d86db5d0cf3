/*
 * Tests the near-me tab's location flow in MainActivity: the priming layer shown before
 * permission, the permission request and its answer, the permanently-denied sheet and its trip to
 * app settings, and LocationTracker on its own. Location fixes come from Robolectric's
 * ShadowLocationManager. ShadowFusedLocationClient routes the Play services location client onto
 * that manager, which is why the class names it in @Config and instruments its package. backend
 * and controller are lazy: controller reads backend first, so the backend is built from the
 * current priming string before the activity starts, and a test may change priming before its
 * first use. setUp denies both location permissions, so each test grants what it needs.
 */
package com.zalvara.android.ui.matches.revamp.nearme

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import androidx.recyclerview.widget.RecyclerView
import com.zalvara.android.ui.matches.revamp.data.ProfileId
import com.zalvara.android.utils.constants.AppConstants
import listing.MatchesListAdapter
import backend.StandInBackend
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.zalvara.android.TestApp
import com.zalvara.android.TestApp.waitUntil
import com.zalvara.android.ui.main.MainActivity
import com.zalvara.android.ui.matches.revamp.LocationTracker
import com.zalvara.android.ui.matches.revamp.LocationTrackerCallback
import locationcapture.LocationCaptureStatusUpdater
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFusedLocationClient::class], instrumentedPackages = ["com.google.android.gms.internal.location"])
class NearMeLocationTest {

    /** The backend's data set starts with this (the priming layer's content), before the app's start. */
    private var priming = """{"nearMePrimingLayer": {"near-me": {}},"""
    /**
     * Puts p7's location right after its id. The priming text replaces the data's opening brace,
     * so it must start with "{" and leave the rest valid JSON; "{" alone leaves the data as it
     * was.
     */
    private val backend: StandInBackend by lazy {
        TestApp.startBackend(TestApp.data().replaceFirst("{", priming)
            .replaceFirst("\"id\": \"p7\",", "\"id\": \"p7\", \"location\": {\"lat\": 20.3, \"lng\": 85.8},"))
    }
    /**
     * Reading backend first makes sure it is started before MainActivity is set up.
     */
    private val controller: ActivityController<MainActivity> by lazy { backend; Robolectric.buildActivity(MainActivity::class.java).setup() }
    private val activity get() = controller.get()
    private val app get() = RuntimeEnvironment.getApplication()
    private val locationManager get() = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @Before
    fun setUp() {
        // The member name is stored here because it appears in the priming layer's title.
        TestApp.setting("member_id", "M1")
        TestApp.setting("member_name", "Asha")
        shadowOf(locationManager).setLocationEnabled(true)
        // Both location permissions start denied, and each test grants them before the app checks.
        shadowOf(app).denyPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
    }

    @After
    fun tearDown() = backend.stop()

    private fun openTab(): NearMeMatchesFragment {
        activity.selectSubTab(AppConstants.SUBTAB.NEAR_ME)
        ShadowLooper.idleMainLooper()
        // single() fails if the tab fragment was added twice or not at all.
        return activity.supportFragmentManager.fragments.filterIsInstance<NearMeMatchesFragment>().single()
    }

    /**
     * Returns null once the layer has removed itself, which several tests assert.
     */
    private fun layer(tab: NearMeMatchesFragment) = tab.childFragmentManager.fragments.filterIsInstance<NearMePrimingLayerFragment>().firstOrNull()

    /** Waits for the priming layer's content, gives the device's fix and waits for the list near it. */
    private fun listsNearTheFix(tab: NearMeMatchesFragment) {
        // The fix is given only after the layer's content shows, so the tab has made its first
        // location decision before any location arrives.
        waitUntil { layer(tab)?.mBinding?.layoutContent?.isShown == true }
        // simulateLocation reaches listeners registered on the manager, which include the ones
        // ShadowFusedLocationClient adds.
        shadowOf(locationManager).simulateLocation(fix())
        val list = tab.requireView().findViewById<RecyclerView>(com.odiashaadi.android.R.id.matches_recycler_view)
        // Only p7 was given a location, next to the fix, so a list of exactly p7 shows the search
        // used the device's position.
        waitUntil { (list.adapter as MatchesListAdapter).items.orEmpty().filterIsInstance<ProfileId>() == listOf(ProfileId("p7")) }
    }

    /** Answers the last permission request the way the system does, with the permissions' current state. */
    private fun answerPermissionRequest() {
        // The answer reads each permission's state after the test has or hasn't granted it, so one
        // helper serves both outcomes, in request order.
        val request = shadowOf(activity).lastRequestedPermission
        val results = request.requestedPermissions.map { app.checkSelfPermission(it) }.toIntArray()
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results)
        ShadowLooper.idleMainLooper()
    }

    /**
     * The fix is 0.01° south and 0.02° east of p7's stored point (20.3, 85.8), which is about 2.4
     * km away.
     */
    private fun fix() = Location(LocationManager.GPS_PROVIDER).apply { latitude = 20.29; longitude = 85.82 }

    @Test
    fun nearMeTabWithoutLocationShowsThePrimingLayerAndListsOnceAllowed() {
        val tab = openTab()
        waitUntil { layer(tab)?.mBinding?.layoutContent?.isShown == true }
        // The title includes the member name stored in setUp.
        assertTrue(TestApp.texts(layer(tab)!!.requireView()).containsAll(listOf("Asha, find matches near you", "Allow location access")))

        // Tapping allow raises the request. Granting before answering makes the answer report both
        // permissions as granted.
        layer(tab)!!.mBinding.buttonAction.performClick()
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        answerPermissionRequest()
        listsNearTheFix(tab)
        // After the grant the layer removes itself.
        assertEquals(null, layer(tab))
    }

    /** Granted, with no priming content on the backend (404): no denial; the location is taken and the list is near it. */
    @Test
    fun withLocationGrantedAndNoPrimingContentTheListIsNearTheDevice() {
        // A bare brace leaves nearMePrimingLayer out of the data. This only works because backend
        // has not been created yet.
        priming = "{"
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        val tab = openTab()
        listsNearTheFix(tab)
        // With the permission already granted, no denied sheet is added.
        assertEquals(null, tab.childFragmentManager.findFragmentByTag("location_permission_denied"))
    }

    @Test
    fun cancelRemovesThePrimingLayer() {
        val tab = openTab()
        waitUntil { layer(tab)?.mBinding?.layoutContent?.isShown == true }
        // Cancel removes the layer without any permission request being answered.
        layer(tab)!!.mBinding.buttonCancel.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(null, layer(tab))
    }

    /** Permanently denied (the app's flag, which a "don't ask again" refusal sets): the sheet; back from the settings, granted, it lists. */
    @Test
    fun permanentlyDeniedLocationLeadsToTheAppSettingsAndBack() {
        // The stored flag, not a system answer, is what leads the tab to the sheet here.
        TestApp.setting("location_permission_denied", true)
        val tab = openTab()
        val sheet = { tab.childFragmentManager.findFragmentByTag("location_permission_denied") as? LocationPermissionDeniedBottomSheetDialogFragment }
        waitUntil { sheet()?.isResumed == true }
        sheet()!!.getBinding().buttonAllow.performClick()
        // Allow opens the app's details settings, addressed by a package: URI for this app.
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${app.packageName}", settings.dataString)

        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        // Pausing and resuming acts as the return from settings; on resume the tab sees the new
        // grant.
        controller.pause().resume()
        listsNearTheFix(tab)
        assertEquals(null, sheet())
    }

    @Test
    fun locationTrackerGivesTheDeviceLocation() {
        // Only fine location is granted for this test.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        val received = mutableListOf<Location>()
        // The updater keeps the last location event, which is checked below next to the callback.
        val status = LocationCaptureStatusUpdater()
        LocationTracker(activity, status, object : LocationTrackerCallback {
            override fun onTrackingStarted() {}
            override fun onLocationUnavailable() {}
            override fun onLocationAvailable() {}
            override fun onLocationUpdated(location: Location) { received += location }
            override fun onError(message: String?) {}
            override fun onResolutionRequired() {}
            override fun onSettingsSuccess() {}
        }).startTracking()
        shadowOf(locationManager).simulateLocation(fix())
        // Idling runs the listener callbacks posted to the main looper.
        ShadowLooper.idleMainLooper()
        // One simulated fix yields exactly one delivered location.
        assertEquals(listOf(85.82), received.map { it.longitude })
        assertEquals(85.82, status.lastEvent!!.location.longitude, 0.0)
    }
}

/**
 * Google Play services' fused location provider, which a test device lacks: the client library's
 * requests are answered with the fixes of the platform LocationManager (set with ShadowLocationManager).
 */
@Implements(className = "com.google.android.gms.internal.location.zzbp", isInAndroidSdk = false)
class ShadowFusedLocationClient {
    /**
     * Keyed by fused callback so that removeLocationUpdates can unregister the matching platform
     * listener.
     */
    private val listeners = mutableMapOf<LocationCallback, LocationListener>()
    private val locationManager get() = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @Implementation
    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper): Task<Void> {
        // Wraps each platform fix in a LocationResult holding that single location.
        val listener = LocationListener { callback.onLocationResult(LocationResult.create(listOf(it))) }
        listeners[callback] = listener
        // Uses the GPS provider with no minimum time or distance, so every simulated fix is
        // delivered, on the looper the caller passed.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, listener, looper)
        // Returns an already completed task, so callers waiting on it go on at once.
        return Tasks.forResult(null)
    }

    @Implementation
    fun removeLocationUpdates(callback: LocationCallback): Task<Void> {
        // An unknown callback finds no entry; remove returns null and nothing is unregistered.
        listeners.remove(callback)?.let { locationManager.removeUpdates(it) }
        return Tasks.forResult(null)
    }
}
