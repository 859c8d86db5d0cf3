/*
 * Tests the daily recommendations tab of the main activity against a backend fed with the shared
 * data, edited where a case needs it. openDaily starts that backend, selects the daily sub-tab and
 * waits for the fragment. The tests read its drawn texts and the ids in its ShowProfiles state
 * while moving the pager or delivering activity results. Profiles and verification add-ons share
 * one id list, so every move and result is checked against that list.
 */
package com.zalvara.android.ui.daily_recommendations

import android.app.Activity
import android.view.View
import backend.StandInBackend
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zalvara.android.TestApp
import com.odiashaadi.android.R
import com.zalvara.android.TestApp.waitUntil
import com.zalvara.android.ui.contextual_photo.ui.ContextualPhotoBottomSheet
import com.zalvara.android.ui.profile.pager.message.DRProfileDetailFragment2
import org.robolectric.Shadows.shadowOf
import com.zalvara.android.data.preference.AppPreferenceHelper
import com.zalvara.android.model.daily_recommendation.DRStates
import com.zalvara.android.ui.daily_recommendations.dr_with_mvvm.redesign.DRRedesignFragment
import com.zalvara.android.ui.main.MainActivity
import com.zalvara.android.utils.constants.AppConstants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetAddress
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class DailyRecommendationsTest {

    /**
     * Null when a test runs without a backend, hence the safe call in tearDown.
     */
    private var backend: StandInBackend? = null

    @After
    fun tearDown() {
        backend?.stop()
    }

    /**
     * Parses the shared data, applies the edit to its dailyRecommendations object and serialises
     * the whole object again; for example, dr { add("viewed", get("ids")) } marks every id as
     * viewed.
     */
    private fun dr(edit: JsonObject.() -> Unit) = JsonParser.parseString(TestApp.data()).asJsonObject
        .apply { getAsJsonObject("dailyRecommendations").edit() }.toString()

    private fun openDaily(json: String? = TestApp.data()): DRRedesignFragment {
        // A null json starts no backend, leaving the app on whatever base URL the test has set.
        backend = json?.let { TestApp.startBackend(it) }
        val activity = TestApp.launchMain().also { it.selectSubTab(AppConstants.SUBTAB.DAILY) }
        waitUntil { activity.drFragment() != null }
        return activity.drFragment()!!
    }

    private fun MainActivity.drFragment() = supportFragmentManager.fragments.filterIsInstance<DRRedesignFragment>().firstOrNull()

    private fun DRRedesignFragment.texts() = TestApp.texts(requireView())

    /**
     * Null unless the fragment is showing profiles.
     */
    private fun DRRedesignFragment.ids() = (state as? DRStates.ShowProfiles)?.ids

    @Test
    fun todaysRecommendationsOpenInThePager() {
        val fragment = openDaily()
        waitUntil { "Kavya" in fragment.texts() }
        // Add-ons sit between profiles, so the second item is the email verification page.
        assertEquals(listOf("p3", "DR_EMAIL_VERIFICATION", "p5", "DR_ID_VERIFICATION", "p6"), fragment.ids())
        fragment.pagerFragment.moveToNext()
        waitUntil { "Verify your email address" in fragment.texts() }
    }

    @Test
    fun movingPastTheLastProfileSkipsItAndShowsTheViewedAllNowScene() {
        val fragment = openDaily()
        waitUntil { "Kavya" in fragment.texts() }
        // Five moves take the pager past all five items, the last being p6.
        repeat(5) { fragment.pagerFragment.moveToNext() }
        waitUntil { "That was the last of today's recommendations" in fragment.texts() }
        waitUntil { "p6:skip" in backend!!.actions }
    }

    @Test
    fun allViewedShowsItsSceneWithTheTimeLeft() {
        val fragment = openDaily(dr { add("viewed", get("ids")) })
        waitUntil { "You have seen all of today's recommendations" in fragment.texts() }
        assertEquals("New recommendations in 01:00:00", fragment.texts().last())
    }

    @Test
    fun noneTodayShowsItsSceneWithTheTimeLeft() {
        // timeLeft is in milliseconds: 5400000 ms is 5400 s, one hour thirty minutes, drawn as
        // 01:30:00.
        val fragment = openDaily(dr { add("ids", JsonArray()); addProperty("timeLeft", 5400000) })
        waitUntil { "No recommendations for you today" in fragment.texts() }
        assertEquals("New recommendations in 01:30:00", fragment.texts().last())
    }

    @Test
    fun verificationResultRemovesItsAddOnFromThePager() {
        val fragment = openDaily()
        waitUntil { "Kavya" in fragment.texts() }
        fragment.pagerFragment.moveToNext()
        @Suppress("DEPRECATION")
        fragment.onActivityResult(259, Activity.RESULT_OK, null)
        assertEquals(listOf("p3", "p5", "DR_ID_VERIFICATION", "p6"), fragment.ids())
        waitUntil { "Sneha" in fragment.texts() }
        fragment.pagerFragment.moveToNext()
        @Suppress("DEPRECATION")
        fragment.onActivityResult(258, Activity.RESULT_OK, null)
        assertEquals(listOf("p3", "p5", "p6"), fragment.ids())
        waitUntil { "Ritu" in fragment.texts() }
    }

    /** Loading shows the progress, and a verification result that comes before the profiles leaves it so. */
    @Test
    fun aVerificationResultBeforeTheProfilesCameLeavesTheScreenLoading() {
        // Port 0 picks a free port and backlog 1 lets a connection queue, but nothing ever accepts
        // it, so requests never get an answer and the screen stays loading; use closes the socket
        // at the end.
        ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { silent ->
            TestApp.setting(AppPreferenceHelper.KEY_BASE_URL, "http://127.0.0.1:${silent.localPort}/")
            val fragment = openDaily(json = null)
            waitUntil { fragment.binding.drProgress.visibility == View.VISIBLE }
            @Suppress("DEPRECATION")
            fragment.onActivityResult(259, Activity.RESULT_OK, null)
            @Suppress("DEPRECATION")
            fragment.onActivityResult(258, Activity.RESULT_OK, null)
            // Both results arrived before any profiles, and neither ended the loading.
            assertEquals(View.VISIBLE, fragment.binding.drProgress.visibility)
        }
    }

    @Test
    fun aConnectRefusedForWantOfAPhotoOpensThePromptWithTheProfile() {
        val fragment = openDaily(JsonParser.parseString(TestApp.data()).asJsonObject.apply {
            // Sets member.photoRequired, so the connect tap is refused for want of a photo.
            add("member", JsonParser.parseString("""{"photoRequired": true}"""))
        }.toString())
        waitUntil { "Kavya" in fragment.texts() }
        // Picks the pager page whose param1 argument is p3, the first profile.
        val page = fragment.pagerFragment.childFragmentManager.fragments.filterIsInstance<DRProfileDetailFragment2>().first { it.arguments?.getString("param1") == "p3" }
        page.binding.ctaConnect.performClick()
        // Looks the sheet up by tag on each call, since it appears only after the refused connect.
        val sheet = { page.childFragmentManager.findFragmentByTag("contextual_photo") as ContextualPhotoBottomSheet? }
        waitUntil { sheet()?.view?.let { "Kavya" in TestApp.texts(it) } == true }
        // The shadow keeps the resource id the drawable was created from, so the placeholder is
        // checked by that id.
        assertEquals(R.drawable.wrapped_ic_female_round_placeholder, shadowOf(sheet()!!.layoutBinding!!.ivProfile.drawable).createdFromResId)
    }
}
