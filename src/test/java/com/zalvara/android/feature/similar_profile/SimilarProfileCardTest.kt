/*
 * Checks the similar-profile card against profiles already loaded by the app, and the
 * similar-profiles tracking calls, under Robolectric on a tall screen. open edits the test data
 * before starting the backend, sets the member's gender, launches MainActivity on the my-matches
 * tab and waits for the listing, so the profile store holds the profiles the cards look up by id.
 * Each card is bound to an event journey, given a profile id and added to the activity's content
 * view. The tests then read the card's texts and drawables, the backend's recorded actions and the
 * recorded app-rating and tracker events.
 */
package com.zalvara.android.feature.similar_profile

import android.view.View
import android.view.ViewGroup.LayoutParams
import backend.StandInBackend
import com.google.gson.JsonParser
import com.justadeveloper96.helpers.arch.Status
import com.odiashaadi.android.R
import com.zalvara.android.TestApp
import com.zalvara.android.TestApp.texts
import com.zalvara.android.TestApp.waitUntil
import com.zalvara.android.data.preference.AppPreferenceHelper
import com.zalvara.android.feature.similar_profile.presentation.card.SimilarProfileSingleCard
import com.zalvara.android.ui.app_rating.AppRatingEvent
import com.zalvara.android.ui.main.MainActivity
import com.zalvara.android.ui.profile.detail.data.ProfileTypeConstants
import com.zalvara.android.utils.constants.AppConstants
import di.DependencyGraph
import journey.EventJourney
import my.SimilarProfileCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class SimilarProfileCardTest {

    private var backend: StandInBackend? = null

    @After
    fun tearDown() {
        backend?.stop()
    }

    /** The app on the test data, with Asha's brief details and Meera having written to the member first. */
    private fun open(): MainActivity {
        // Parses the data, edits profiles p1 and p2 in place, and hands the serialized result to
        // the backend.
        val data = JsonParser.parseString(TestApp.data()).asJsonObject.apply {
            getAsJsonArray("profiles").map { it.asJsonObject }.forEach {
                if (it["id"].asString == "p1") it.add("briefInfo", JsonParser.parseString(
                    """{"age": "28 yrs", "height": "5' 6\"", "motherTongue": "Hindi", "religion": "Hindu", "profession": "Engineer", "location": "Pune"}"""))
                // This contact status makes the p2 card offer Accept instead of Connect.
                if (it["id"].asString == "p2") it.getAsJsonObject("relationshipActions").addProperty("contactStatus", "profile_contacted")
            }
        }
        backend = TestApp.startBackend(data.toString())
        // Gender is set before launch; the tests expect the card to word its action as "Connect
        // with her".
        TestApp.setting(AppPreferenceHelper.KEY_GENDER, "male")
        val activity = TestApp.launchMain().also { it.selectSubTab(AppConstants.SUBTAB.MY_MATCHES) }
        // The wait ends once p2's name shows in the window, meaning the matches listing has
        // loaded.
        return activity.also { waitUntil { "Meera" in texts(it.window.decorView) } }
    }

    /**
     * Binds the journey first, then sets the profile id, then adds the card at full width under
     * the content.
     */
    private fun MainActivity.card(profileId: String) = SimilarProfileSingleCard(this).apply {
        bindEventJourney(EventJourney("near_me", "similar_profiles"))
        setProfile(profileId)
        addContentView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    @Test
    fun cardShowsTheSimilarProfileFromTheStore() {
        val activity = open()
        val asha = activity.card("p1")
        val priya = activity.card("p4")
        waitUntil { "Asha" in texts(asha) && "Priya" in texts(priya) }
        // Brief info is laid out as age with height, profession, mother tongue with religion, then
        // location.
        assertEquals(listOf("Asha", "28 yrs, 5' 6\"", "Engineer", "Hindi, Hindu", "Pune", "Connect with her"), texts(asha))
        assertEquals(R.drawable.ic_vip_tag, shadowOf(asha.binding.membershipTagView.drawable).createdFromResId)
        assertEquals(View.VISIBLE, asha.binding.locationIcon.visibility)
        // p4 has no brief info added; it shows the just-joined tag and hides the location icon.
        assertEquals(R.drawable.ic_just_joined_svg, shadowOf(priya.binding.membershipTagView.drawable).createdFromResId)
        assertEquals(View.GONE, priya.binding.locationIcon.visibility)
    }

    @Test
    fun connectAndAcceptFromTheCardReachTheBackend() {
        val activity = open()
        val asha = activity.card("p1")
        val meera = activity.card("p2")
        waitUntil { "Connect with her" in texts(asha) && "Accept" in texts(meera) }
        asha.binding.relationshipView.actionButton.performClick()
        waitUntil { "Invitation sent to Asha" in texts(asha) }
        meera.binding.relationshipView.actionButton.performClick()
        waitUntil { "You accepted Meera's invitation" in texts(meera) }
        // Each tap reaches the backend as profile id and action, in tap order.
        assertEquals(listOf("p1:connect", "p2:accept"), backend!!.actions)
        assertEquals(listOf("Meera", "You accepted Meera's invitation"), texts(meera))
        // Only the accept records an app rating event; the connect records none.
        assertEquals(listOf(AppRatingEvent.Accept), DependencyGraph.appRatingLauncher.events)
    }

    @Test
    fun similarProfilesEventsGoToTheAppsTracker() {
        // The bucket setting becomes the variant field of every event.
        TestApp.setting(SimilarProfileCase.KEY_BUCKET, "B")
        val tracking = DependencyGraph.similarProfilesTracking
        // profile_context joins profile type and status with a hyphen; when both are left out,
        // profile_id and profile_context are sent as empty strings.
        tracking.trackEvent(SimilarProfilesTracking.Events.listing_similar_profiles_loaded.name, ProfileTypeConstants.near_me, Status.SUCCESS, "p1")
        tracking.trackEvent(SimilarProfilesTracking.Events.listing_triggered_from_cta.name, status = Status.SUCCESS)
        assertEquals(listOf(
            mapOf("project" to "similar_profiles_revamp", "event_type" to "listing_similar_profiles_loaded", "variant" to "B",
                "profile_id" to "p1", "profile_context" to "near_me-SUCCESS"),
            mapOf("project" to "similar_profiles_revamp", "event_type" to "listing_triggered_from_cta", "variant" to "B",
                "profile_id" to "", "profile_context" to "")
        ), DependencyGraph.trackerManager.events)
    }
}
