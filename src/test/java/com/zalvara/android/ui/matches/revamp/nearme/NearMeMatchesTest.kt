/*
 * Tests the near-me matches list in MainActivity, starting from a list that already shows profiles
 * near the member. The cases are relocation and the empty state, place search, refine and
 * profile-detail round trips, card actions, similar profiles, accepting an invitation, activity
 * results and view recreation. openNearMeTab builds the state every test starts from. That state
 * is a StandInBackend with two located profiles and seeded similar profiles, a PlacesClient with
 * two places in DependencyGraph, granted permissions, and a first fix whose list is exactly p7.
 * Tests drive the fragment directly (onLocationUpdated, onRefresh, onActivityResult) or through
 * its views. They check outcomes in the backend's requests and actions, the tracker events and the
 * started intents.
 */
package com.zalvara.android.ui.matches.revamp.nearme

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.StandInBackend
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.PlacesClient
import com.odiashaadi.android.R
import com.zalvara.android.TestApp
import com.zalvara.android.data.preference.AppPreferenceHelper
import com.zalvara.android.feature.similar_profile.presentation.card.SimilarProfileSingleCard
import com.zalvara.android.ui.chat.member_chat.PrivateChatActivity
import com.zalvara.android.ui.dashboard.ImagePickerBottomSheetFragment
import com.zalvara.android.ui.payment.pp1_plans.PaymentPlansActivity
import com.zalvara.android.ui.report_misuse.ReportMisuseActivity
import com.zalvara.android.TestApp.waitUntil
import com.zalvara.android.ui.main.MainActivity
import com.zalvara.android.ui.matches.revamp.data.ProfileId
import com.zalvara.android.utils.constants.AppConstants
import di.DependencyGraph
import listing.MatchesListAdapter
import similarcase.SimilarProfileCase
import androidx.lifecycle.LifecycleRegistry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFusedLocationClient::class], instrumentedPackages = ["com.google.android.gms.internal.location"])
class NearMeMatchesTest {

    /**
     * These are set in openNearMeTab before every test.
     */
    private lateinit var backend: StandInBackend
    private lateinit var activity: MainActivity
    private lateinit var fragment: NearMeMatchesFragment
    private val locationManager get() = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private fun at(lat: Double, lng: Double) = Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng }
    /**
     * The caller picks the view type; the cast is unchecked, so a wrong type fails only where the
     * view is used.
     */
    private fun <T : View> view(id: Int): T = fragment.requireView().findViewById(id)
    /**
     * Only ProfileId entries count, so whatever other row types the adapter holds are ignored.
     */
    private fun items() = (view<RecyclerView>(R.id.matches_recycler_view).adapter as MatchesListAdapter).items.orEmpty().filterIsInstance<ProfileId>()

    /** p7 is near the member (Bhubaneswar), p8 in Delhi (she wrote to the member first); the near-me tab opens with the member's location, similar profiles on. */
    @Before
    fun openNearMeTab() {
        // The bucket is stored before the backend and activity start, so it is in place from the
        // first screen.
        TestApp.setting(SimilarProfileCase.KEY_BUCKET, "B")
        // The regex captures p8's entry lazily from its id up to the first "just_joined": false
        // after it. "$1" keeps that text and appends contactStatus, so only p8 changes.
        // similarProfiles links p7 to p1.
        backend = TestApp.startBackend(TestApp.data().replaceFirst("{", """{"nearMePrimingLayer": {"near-me": {}}, "similarProfiles": {"p7": ["p1"]},""")
            .replaceFirst("\"id\": \"p7\",", "\"id\": \"p7\", \"location\": {\"lat\": 20.3, \"lng\": 85.8},")
            .replaceFirst("\"id\": \"p8\",", "\"id\": \"p8\", \"location\": {\"lat\": 28.6, \"lng\": 77.2},")
            .replace(Regex("(\"id\": \"p8\".*?\"just_joined\": false)", RegexOption.DOT_MATCHES_ALL), "$1, \"contactStatus\": \"profile_contacted\""))
        // Only New Delhi matches "Del", and no place matches "Xanadu"; the tests below rely on
        // both.
        DependencyGraph.placesClient = PlacesClient(listOf(Place("delhi", "New Delhi", LatLng(28.61, 77.21)), Place("puri", "Puri", LatLng(19.81, 85.83))))
        // Permissions and location are set before the activity is built, so they hold from its
        // first check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        shadowOf(locationManager).setLocationEnabled(true)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.selectSubTab(AppConstants.SUBTAB.NEAR_ME)
        ShadowLooper.idleMainLooper()
        fragment = activity.supportFragmentManager.fragments.filterIsInstance<NearMeMatchesFragment>().single()
        // Every test starts from this fix. Waiting for exactly p7 confirms the location-based load
        // has completed.
        shadowOf(locationManager).simulateLocation(at(20.29, 85.82))
        waitUntil { items() == listOf(ProfileId("p7")) }
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun nearMeTabListsTheMatchesNearTheMembersLocationOrTheEmptyState() {
        val list = view<RecyclerView>(R.id.matches_recycler_view)
        // The carousel is taken as the first direct child that is itself a RecyclerView, and is
        // null while off screen.
        val carousel = { (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<RecyclerView>().firstOrNull() }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // Each check idles 20 ms so that scrolling and binding can progress between checks.
        waitUntil { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); carousel()?.let { "Riya" in TestApp.texts(it) } == true }

        // A point far from every located profile should leave no ProfileId rows and show the empty
        // state.
        fragment.onLocationUpdated(at(-33.9, 18.4))
        val empty = view<View>(R.id.empty_state)
        // The longer idle per check lets the reload after the location change run.
        waitUntil { ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS); items().isEmpty() && empty.visibility == View.VISIBLE }

        fragment.onLocationUpdated(at(20.29, 85.82))
        waitUntil { items() == listOf(ProfileId("p7")) }
        // Counts requests sent with the fix's latitude. A refresh must add one, not just redraw
        // the current list.
        val near = { backend.requests.count { "latitude=20.29" in it } }
        val before = near()
        fragment.onRefresh()
        waitUntil { near() > before }
        waitUntil { items() == listOf(ProfileId("p7")) }
    }

    @Test
    fun searchingAPlaceListsTheMatchesNearItThenBackToMyLocation() {
        val search = view<EditText>(R.id.search_edit_text)
        search.requestFocus()
        search.setText("Del")
        val suggestions = view<RecyclerView>(R.id.suggestions_recycler_view)
        // "Del" should give exactly one suggestion, New Delhi.
        waitUntil { suggestions.childCount == 1 }
        suggestions.getChildAt(0).performClick()
        // Picking it lists p8, the profile near Delhi, and the hint names the place.
        waitUntil { items() == listOf(ProfileId("p8")) && search.hint == "Showing matches in New Delhi" }

        search.requestFocus()
        search.setText("Xanadu")
        // No place matches, so the no-results row shows the typed text in quotes.
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, view<View>(R.id.no_results).visibility)
        assertEquals("\"Xanadu\"", view<TextView>(R.id.no_results_text).text.toString())

        // Switching back and clearing focus restores the member's own location, with p7 and the
        // nearby hint.
        view<View>(R.id.switch_back_to_my_location_layout).performClick()
        search.clearFocus()
        waitUntil { items() == listOf(ProfileId("p7")) && search.hint == "Showing matches nearby" }
    }

    @Test
    fun refineKeepsTheLocationAndAProfileOpensAndComesBack() {
        // The refine button starts RefineActivity, by class name, for a result tagged "near".
        view<View>(R.id.fab_matches_refine_with_location).performClick()
        val refine = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.zalvara.android.ui.search.refine.RefineActivity", refine.intent.component!!.className)
        assertEquals("near", refine.intent.getStringExtra("pg_searchresults_id"))
        val near = { backend.requests.count { "latitude=20.29" in it } }
        val before = near()
        // Feeding back this result must reload with the same latitude, as the rising request count
        // shows.
        shadowOf(activity).receiveResult(refine.intent, 123, null)
        waitUntil { near() > before }
        waitUntil { items() == listOf(ProfileId("p7")) }

        val list = view<RecyclerView>(R.id.matches_recycler_view)
        // The card is found by the profile's display name among each child's texts, and is null
        // until bound.
        val card = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "Anjali" in TestApp.texts(it) } }
        waitUntil { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); card() != null }
        card()!!.findViewById<View>(R.id.profile_photo).performClick()
        val detail = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.zalvara.android.ui.profile.detail.ProfileDetailActivity3", detail.intent.component!!.className)
        assertEquals("p7", detail.intent.getStringExtra("profile_id"))
        // The detail screen gets the list's ProfileIds, here only p7.
        assertEquals(arrayListOf("p7"), detail.intent.getStringArrayListExtra("profiles"))
        // selected_position 0 should bring the list back to its first item.
        shadowOf(activity).receiveResult(detail.intent, android.app.Activity.RESULT_OK,
            detail.intent.putExtra("selected_position", 0))
        ShadowLooper.idleMainLooper()
        assertEquals(0, (list.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).findFirstVisibleItemPosition())
    }

    /** A free member's card: shortlist, upgrade, connect (sent, followed up and its similar profiles loaded once, however the list moves), report. */
    @Test
    fun cardActionsReachTheBackendOrStartTheirScreens() {
        val list = view<RecyclerView>(R.id.matches_recycler_view)
        val card = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "Anjali" in TestApp.texts(it) } }
        // tap waits until the view is shown on the card found at that moment, then clicks a fresh
        // lookup, since the card's view may be rebound while scrolling.
        fun tap(id: Int) {
            waitUntil { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); card()?.findViewById<View>(id)?.isShown == true }
            card()!!.findViewById<View>(id).performClick()
        }
        tap(R.id.shortlist)
        waitUntil { backend.list("shortlisted") == listOf("p7") }
        tap(R.id.upgrade)
        // A free member's upgrade tap opens PaymentPlansActivity.
        assertEquals(PaymentPlansActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // Premium status is stored just before the connect, so the taps after it see a premium
        // member.
        TestApp.setting(AppPreferenceHelper.KEY_PREMIUM_STATUS, "true")
        card()!!.findViewById<relationship.RelationshipView>(R.id.relationship_view).actionButton.performClick()
        waitUntil { backend.requests.any { "similar_profiles" in it } }
        // Three round trips of 2000 px move the card off screen and back, rebinding it, yet every
        // count below must stay at one.
        repeat(3) { list.scrollBy(0, 2000); ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS); list.scrollBy(0, -2000); ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS) }
        assertEquals(1, backend.actions.count { it == "p7:connect" })
        assertEquals(1, backend.requests.count { "similar_profiles" in it })
        assertEquals(1, DependencyGraph.trackerManager.events.count { it["event_type"] == "connect_follow_up" })
        list.scrollToPosition(0)
        // The similar profile, p1 from the seeded data, must sit as the very next child after the
        // card.
        waitUntil { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); (list.getChildAt(list.indexOfChild(card()) + 1) as? SimilarProfileSingleCard)?.let { "Asha" in TestApp.texts(it) } == true }

        tap(R.id.chat)
        val chat = shadowOf(activity).nextStartedActivity
        assertEquals(PrivateChatActivity::class.java.name, chat.component!!.className)
        assertEquals("p7", chat.getStringExtra("profile_id"))

        // The row near adapter position 3 asks for a photo. Its click opens the picker sheet,
        // which must carry the near_me referrer.
        list.scrollToPosition(3)
        ShadowLooper.idleMainLooper()
        (0 until list.childCount).map { list.getChildAt(it) }.first { "Add a photo to your profile to connect" in TestApp.texts(it) }.performClick()
        ShadowLooper.idleMainLooper()
        val picker = activity.supportFragmentManager.findFragmentByTag("BottomSheet Fragment") as ImagePickerBottomSheetFragment
        assertEquals("near_me", picker.requireArguments().getString("eventReferrer"))

        list.scrollToPosition(0)
        tap(R.id.report)
        val report = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ReportMisuseActivity::class.java.name, report.intent.component!!.className)
        // A returned reason completes the report, which the backend records as an action.
        shadowOf(activity).receiveResult(report.intent, Activity.RESULT_OK, Intent().putExtra("reason", "fake profile"))
        waitUntil { "p7:report" in backend.actions }
    }

    /** Similar profiles on Anjali's card shows Asha's card under it, which connects; Riya has none. */
    @Test
    fun similarProfilesShowUnderTheirCardOrTheNoSimilarProfilesMessage() {
        val list = view<RecyclerView>(R.id.matches_recycler_view)
        val anjali = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "Anjali" in TestApp.texts(it) } }
        waitUntil { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); anjali()?.findViewById<View>(R.id.similar_profiles)?.isShown == true }
        anjali()!!.findViewById<View>(R.id.similar_profiles).performClick()
        val card = { (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<SimilarProfileSingleCard>().firstOrNull() }
        waitUntil { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); card()?.let { "Asha" in TestApp.texts(it) } == true }
        // The similar card sits directly below its source card among the list's children.
        assertEquals(list.indexOfChild(anjali()) + 1, list.indexOfChild(card()))
        card()!!.binding.relationshipView.actionButton.performClick()
        // Connecting from the similar card acts on p1, not on the card it came from.
        waitUntil { "p1:connect" in backend.actions }

        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // The second profile sits inside a carousel, so each nested RecyclerView's children are
        // searched.
        val riya = { (0 until list.childCount).mapNotNull { list.getChildAt(it) as? RecyclerView }.firstNotNullOfOrNull { c ->
            (0 until c.childCount).map { c.getChildAt(it) }.firstOrNull { "Riya" in TestApp.texts(it) } } }
        waitUntil { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); riya()?.findViewById<View>(R.id.similar_profiles)?.isShown == true }
        riya()!!.findViewById<View>(R.id.similar_profiles).performClick()
        // That profile has no similar profiles seeded, so the toast shows instead of a card.
        waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.no_similar_profiles) }
        // Events under similar_profiles_revamp come in this order: a trigger and a load for the
        // first card, then a trigger and not-available for the second.
        assertEquals(listOf("listing_triggered_from_options", "listing_similar_profiles_pagination_loaded", "listing_triggered_from_options", "listing_similar_profiles_not_available"),
            DependencyGraph.trackerManager.events.filter { it["project"] == "similar_profiles_revamp" }.map { it["event_type"] })
    }

    /** Near Delhi, accepting Pooja's invitation reaches the backend and tells the member it's a match. */
    @Test
    fun acceptingAnInvitationShowsItsAMatch() {
        // A fix near Delhi lists only p8, whose entry carries contactStatus.
        fragment.onLocationUpdated(at(28.61, 77.21))
        waitUntil { items() == listOf(ProfileId("p8")) }
        val list = view<RecyclerView>(R.id.matches_recycler_view)
        val accept = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "Pooja" in TestApp.texts(it) }
            ?.findViewById<relationship.RelationshipView>(R.id.relationship_view)?.actionButton }
        waitUntil { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); accept()?.isShown == true }
        accept()!!.performClick()
        waitUntil { "p8:accept" in backend.actions }
        // The match dialog follows the backend's accept, so it is awaited only after the action is
        // seen.
        waitUntil { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(true, "It's a match with Pooja!" in TestApp.texts(ShadowDialog.getLatestDialog().window!!.decorView))
    }

    /** A similar-profiles result (2022) backed out of under custom positions, or any with the bottom sheet off, leaves the list as it was. */
    @Test
    fun similarProfilesResultWithoutAnIntentOrTheBottomSheetKeepsTheList() {
        // The setting changes between the two calls, so both orders are covered. First a result
        // with an intent under the default setting, then a cancelled one with no intent under
        // custom positions.
        fragment.onActivityResult(2022, Activity.RESULT_OK, Intent().putExtra("CURRENT_POSITION", 0))
        TestApp.setting(SimilarProfileCase.KEY_CUSTOM_POSITION, true)
        fragment.onActivityResult(2022, Activity.RESULT_CANCELED, null)
        assertEquals(listOf(ProfileId("p7")), items())
    }

    /** The tab's view made again (detached and attached, as a back stack does) leaves one location handler on the tab's lifecycle. */
    @Test
    fun recreatedViewKeepsOneLocationHandler() {
        // Counts observers on the fragment's own lifecycle; an extra registration per new view
        // would make the count grow.
        val observers = { (fragment.lifecycle as LifecycleRegistry).observerCount }
        val before = observers()
        // commitNow runs the detach and attach at once, destroying the fragment's view and
        // creating it again.
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        ShadowLooper.idleMainLooper()
        assertEquals(before, observers())
    }
}
