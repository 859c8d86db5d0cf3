package com.zalvara.android.ui.matches.revamp.nearme

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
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
import org.junit.Assert.assertFalse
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
import tx.OnUserBackFromSettingsListener

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFusedLocationClient::class], instrumentedPackages = ["com.google.android.gms.internal.location"])
class NearMeLocationTest {

    private lateinit var backend: StandInBackend
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()
    private val app get() = RuntimeEnvironment.getApplication()
    private val locationManager get() = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @Before
    fun setUp() {
        backend = TestApp.startBackend(TestApp.data().replaceFirst("{", """{"nearMePrimingLayer": {"near-me": {}},""")
            .replaceFirst("\"id\": \"p7\",", "\"id\": \"p7\", \"location\": {\"lat\": 20.3, \"lng\": 85.8},"))
        TestApp.setting("member_id", "M1")
        TestApp.setting("member_name", "Asha")
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(locationManager).setLocationEnabled(true)
        shadowOf(app).denyPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
    }

    @After
    fun tearDown() = backend.stop()

    /** The screen that hosts the priming layer and the denied sheet, as the near-me tab does. */
    class Host : Fragment(), NearMePrimingLayerFragment.PrimingListener, OnUserBackFromSettingsListener {
        val calls = mutableListOf<String>()
        var location: Location? = null

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context).apply { id = CONTAINER }

        override fun onLocationDenied() { calls += "denied" }
        override fun onLocationCaptured(location: Location) { this.location = location }
        override fun startLocationCapture() { calls += "start capture" }
        override fun onUserBackFromSettings() { calls += "back from settings" }
    }

    private fun showLayer(): Pair<Host, NearMePrimingLayerFragment> {
        val host = Host()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val layer = NearMePrimingLayerFragment.newInstance(true, "near-me")
        host.childFragmentManager.beginTransaction().add(CONTAINER, layer).commitNow()
        return host to layer
    }

    /** Answers the last permission request the way the system does, with the permissions' current state. */
    private fun answerPermissionRequest() {
        val request = shadowOf(activity).lastRequestedPermission
        val results = request.requestedPermissions.map { app.checkSelfPermission(it) }.toIntArray()
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results)
        ShadowLooper.idleMainLooper()
    }

    private fun fix() = Location(LocationManager.GPS_PROVIDER).apply { latitude = 20.29; longitude = 85.82 }

    @Test
    fun nearMeTabWithoutLocationShowsThePrimingLayerAndListsOnceAllowed() {
        activity.selectSubTab(AppConstants.SUBTAB.NEAR_ME)
        ShadowLooper.idleMainLooper()
        val tab = activity.supportFragmentManager.fragments.filterIsInstance<NearMeMatchesFragment>().single()
        val layer = { tab.childFragmentManager.fragments.filterIsInstance<NearMePrimingLayerFragment>().firstOrNull() }
        waitUntil { layer()?.mBinding?.layoutContent?.isShown == true }
        assertTrue(TestApp.texts(layer()!!.requireView()).containsAll(listOf("Asha, find matches near you", "Allow location access")))

        layer()!!.mBinding.buttonAction.performClick()
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        answerPermissionRequest()
        shadowOf(locationManager).simulateLocation(fix())
        val list = tab.requireView().findViewById<RecyclerView>(com.odiashaadi.android.R.id.matches_recycler_view)
        waitUntil { (list.adapter as MatchesListAdapter).items.orEmpty().filterIsInstance<ProfileId>() == listOf(ProfileId("p7")) }
        assertEquals(null, layer())
    }

    @Test
    fun cancelRemovesThePrimingLayer() {
        val (_, layer) = showLayer()
        waitUntil { layer.mBinding.layoutContent.isShown }
        layer.mBinding.buttonCancel.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(layer.isAdded)
    }

    @Test
    fun permanentlyDeniedLocationLeadsToTheAppSettingsAndBack() {
        val (_, layer) = showLayer()
        waitUntil { layer.mBinding.layoutContent.isShown }
        layer.mBinding.buttonAction.performClick()
        answerPermissionRequest()

        val (host, again) = showLayer()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("denied"), host.calls)
        assertFalse(again.isAdded)

        val sheet = LocationPermissionDeniedBottomSheetDialogFragment()
        sheet.show(host.childFragmentManager, "location_permission_denied")
        ShadowLooper.idleMainLooper()
        sheet.getBinding().buttonAllow.performClick()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${app.packageName}", settings.dataString)

        controller.pause().resume()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("denied", "back from settings"), host.calls)
        assertFalse(sheet.isAdded)
    }

    @Test
    fun locationTrackerGivesTheDeviceLocation() {
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        val received = mutableListOf<Location>()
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
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(85.82), received.map { it.longitude })
        assertEquals(85.82, status.lastEvent!!.location.longitude, 0.0)
    }

    companion object {
        val CONTAINER = View.generateViewId()
    }
}

/**
 * Google Play services' fused location provider, which a test device lacks: the client library's
 * requests are answered with the fixes of the platform LocationManager (set with ShadowLocationManager).
 */
@Implements(className = "com.google.android.gms.internal.location.zzbp", isInAndroidSdk = false)
class ShadowFusedLocationClient {
    private val listeners = mutableMapOf<LocationCallback, LocationListener>()
    private val locationManager get() = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @Implementation
    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper): Task<Void> {
        val listener = LocationListener { callback.onLocationResult(LocationResult.create(listOf(it))) }
        listeners[callback] = listener
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, listener, looper)
        return Tasks.forResult(null)
    }

    @Implementation
    fun removeLocationUpdates(callback: LocationCallback): Task<Void> {
        listeners.remove(callback)?.let { locationManager.removeUpdates(it) }
        return Tasks.forResult(null)
    }
}
