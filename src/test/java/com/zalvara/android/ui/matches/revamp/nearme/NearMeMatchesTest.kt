package com.zalvara.android.ui.matches.revamp.nearme

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalvara.android.TestApp
import com.zalvara.android.TestApp.waitUntil
import com.zalvara.android.ui.main.MainActivity
import com.zalvara.android.ui.matches.revamp.data.ProfileId
import com.zalvara.android.utils.constants.AppConstants
import listing.MatchesListAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFusedLocationClient::class], instrumentedPackages = ["com.google.android.gms.internal.location"])
class NearMeMatchesTest {

    private fun at(lat: Double, lng: Double) = Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng }

    @Test
    fun nearMeTabListsTheMatchesNearTheMembersLocationOrTheEmptyState() {
        val data = TestApp.data().replaceFirst("{", """{"nearMePrimingLayer": {"near-me": {}},""")
            .replaceFirst("\"id\": \"p7\",", "\"id\": \"p7\", \"location\": {\"lat\": 20.3, \"lng\": 85.8},")
            .replaceFirst("\"id\": \"p8\",", "\"id\": \"p8\", \"location\": {\"lat\": 28.6, \"lng\": 77.2},")
        val backend = TestApp.startBackend(data)
        try {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
            val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            shadowOf(locationManager).setLocationEnabled(true)
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            activity.selectSubTab(AppConstants.SUBTAB.NEAR_ME)
            ShadowLooper.idleMainLooper()
            val fragment = activity.supportFragmentManager.fragments.filterIsInstance<NearMeMatchesFragment>().single()
            val list = fragment.requireView().findViewById<RecyclerView>(com.odiashaadi.android.R.id.matches_recycler_view)
            val items = { (list.adapter as MatchesListAdapter).items.orEmpty().filterIsInstance<ProfileId>() }

            shadowOf(locationManager).simulateLocation(at(20.29, 85.82))
            waitUntil { items() == listOf(ProfileId("p7")) }

            fragment.onLocationUpdated(at(-33.9, 18.4))
            waitUntil { items().isEmpty() }
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
            assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(com.odiashaadi.android.R.id.empty_state).visibility)
        } finally {
            backend.stop()
        }
    }
}
