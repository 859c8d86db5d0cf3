/*
 * Exercises the profile detail screen under Robolectric against a StandInBackend started from
 * TestApp.data(), which a test can edit through data { }. Most tests reach the screen the way a
 * user does: they launch MainActivity, select the my-matches sub tab, scroll the list until the
 * named card appears and tap its photo. They then build ProfileDetailActivity3 from the intent
 * MainActivity started. Pages load asynchronously, so tests wait with TestApp.waitUntil for the
 * pager's viewModelFragment title before touching views, and they advance the main looper with
 * idleFor for delayed UI such as tooltips and tab changes.
 */
package com.zalvara.android.ui.profile

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import backend.StandInBackend
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.odiashaadi.android.R
import com.zalvara.android.TestApp
import com.zalvara.android.TestApp.waitUntil
import com.zalvara.android.ui.main.MainActivity
import com.zalvara.android.ui.profile.detail.ProfileDetailActivity3
import com.zalvara.android.ui.profile.detail.redirection.RedirectionProfileDetailFragment
import com.zalvara.android.ui.profile.pager.ProfileDetailPagerFragment2
import com.zalvara.android.ui.profile.pager.message.DRProfileDetailFragment2
import com.zalvara.android.utils.constants.AppConstants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class ProfileDetailTest {

    /**
     * Set once by each test; tearDown stops only the server held here, so a test that started a
     * second server would leave the first running.
     */
    private var backend: StandInBackend? = null

    @After
    fun tearDown() {
        // The safe call lets a test that failed before starting a server tear down without a
        // NullPointerException.
        backend?.stop()
    }

    /**
     * Parses the shared data set, applies edit to the parsed object and serialises it again, so
     * the default edit returns the data unchanged; for example, data { add("member", …) } replaces
     * the member object.
     */
    private fun data(edit: JsonObject.() -> Unit = {}) = JsonParser.parseString(TestApp.data()).asJsonObject.apply(edit).toString()

    /** Opens [name]'s profile from my matches at the app's start, the way its card's click does. */
    private fun openFromList(name: String, json: String = data()): ActivityController<ProfileDetailActivity3> {
        // Kept in the field so tearDown stops it.
        backend = TestApp.startBackend(json)
        return open(TestApp.launchMain().also { it.selectSubTab(AppConstants.SUBTAB.MY_MATCHES) }, name)
    }

    /** Scrolls my matches down to [name]'s card (in the list or its carousel) and taps its photo. */
    private fun open(main: MainActivity, name: String): ActivityController<ProfileDetailActivity3> {
        // Looked up again on every call by taking the first fragment whose view is shown, because
        // the visible fragment can change while waiting; it gives null until that view has a
        // matches_list.
        val list = { main.supportFragmentManager.fragments.mapNotNull { it.view }.firstOrNull { it.isShown }?.findViewById<RecyclerView>(R.id.matches_list) }
        // A child that is itself a RecyclerView (the carousel) is searched child by child, and any
        // other child counts as the card when TestApp.texts finds name in it; the first match in
        // child order wins.
        fun card(v: View): View? = if (v is RecyclerView) (0 until v.childCount).firstNotNullOfOrNull { card(v.getChildAt(it)) } else v.takeIf { name in TestApp.texts(it) }
        // Each pass that finds no card scrolls the list down 100 px and yields null so the wait
        // tries again; a name that never appears keeps the list scrolling for as long as waitUntil
        // keeps waiting.
        waitUntil { list()?.let { l -> card(l) ?: run { l.scrollBy(0, 100); null } } != null }
        // The photo click is what makes MainActivity start the detail screen.
        card(list()!!)!!.findViewById<View>(R.id.profile_photo).performClick()
        // Robolectric only records started activities, so the recorded intent is taken from the
        // shadow's queue (consuming it) and used to build and set up the detail activity.
        return Robolectric.buildActivity(ProfileDetailActivity3::class.java, shadowOf(main).nextStartedActivity).setup()
    }

    /**
     * Walks the fragments depth-first, each parent before its children, so pages nested inside
     * pagers are found too.
     */
    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    /**
     * single() throws when there is no pager fragment or more than one, which fails the test at
     * once.
     */
    private fun ProfileDetailActivity3.pager() = supportFragmentManager.fragments.filterIsInstance<ProfileDetailPagerFragment2>().single()

    /**
     * Advances the paused main looper's clock by ms, running every task due within that time.
     */
    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun openingAProfileFromTheListShowsItPagesOnWithTheActionButtonAndTooltip() {
        // Only profile p2 gets a relationshipActions with contactStatus member_contacted; first()
        // throws if the data set has no p2.
        val activity = openFromList("Meera", data {
            getAsJsonArray("profiles").map { it.asJsonObject }.first { it.get("id").asString == "p2" }
                .add("relationshipActions", JsonObject().apply { addProperty("contactStatus", "member_contacted") })
        }).get()
        val pager = activity.pager()
        waitUntil { pager.viewModelFragment?.title == "Meera" }
        // Meera is expected at index 1, so one page precedes her in the pager.
        assertEquals(1, pager.binding.viewPager.currentItem)
        idleFor(100)
        // latestPopupWindow is the last popup shown anywhere in the app; the 100 ms idle lets the
        // tooltip appear first.
        val tooltip = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertEquals("Meera's invitation expires soon. Reply before it is gone.", tooltip.contentView.findViewById<TextView>(R.id.tooltip_txt).text.toString())
        tooltip.contentView.findViewById<Button>(R.id.textView_got_it).performClick()
        // A full second passes before checking, so the dismissal has time to finish.
        idleFor(1000)
        assertTrue(!tooltip.isShowing)

        // Index 2 is the page after Meera's, expected to load Kavya.
        pager.binding.viewPager.currentItem = 2
        waitUntil { pager.viewModelFragment?.title == "Kavya" }
        // After the page content is scrolled 600 px, the pager's action button is expected to
        // carry the profile's name.
        pager.viewModelFragment!!.requireView().findViewById<NestedScrollView>(R.id.page_scroll).scrollTo(0, 600)
        assertEquals("Kavya", pager.binding.actionButton.text.toString())
    }

    /** Turned, the screen shows the profile's pages again. */
    @Test
    fun turnedProfileShowsItsPagesAgain() {
        val controller = openFromList("Meera")
        waitUntil { controller.get().pager().viewModelFragment?.title == "Meera" }
        // recreate() destroys and rebuilds the activity, so the pager is looked up again on the
        // new instance.
        assertTrue(controller.recreate().get().pager().requireView().isShown)
    }

    /** Rows after the premium carousel, and the carousel's own profiles, open the profile tapped. */
    @Test
    fun aTappedCardOpensItsOwnProfileInTheListOrItsCarousel() {
        backend = TestApp.startBackend(data())
        // Both names are opened from this same MainActivity, and each open scrolls on from where
        // the list was left.
        val main = TestApp.launchMain().also { it.selectSubTab(AppConstants.SUBTAB.MY_MATCHES) }
        for (name in listOf("Riya", "Kavya")) {
            // Each pass builds its own detail activity and leaves it open.
            val pager = open(main, name).get().pager()
            waitUntil { pager.viewModelFragment?.title == name }
        }
    }

    @Test
    fun anActionOnTheProfileGoesToTheBackendAndIsTheScreensResult() {
        val activity = openFromList("Meera").get()
        val pager = activity.pager()
        waitUntil { pager.viewModelFragment?.title == "Meera" }
        pager.viewModelFragment!!.requireView().findViewById<View>(R.id.btn_block).performClick()
        // The activity sets RESULT_OK only once the block has finished, so the later assertions
        // wait for it.
        waitUntil { shadowOf(activity).resultCode == Activity.RESULT_OK }
        // The server records actions as "profileId:action", so Meera's block is logged under p2.
        assertTrue("p2:block" in backend!!.actions)
        assertEquals("BLOCK", shadowOf(activity).resultIntent.getStringExtra("my_matches_stack_action"))

        // Feeds the pager a result as if a screen opened with request code 2022 had returned
        // CONNECT for p2; the activity's own result is expected to be replaced by it.
        @Suppress("DEPRECATION")
        pager.onActivityResult(2022, Activity.RESULT_OK, Intent().putExtra("my_matches_stack_action", "CONNECT").putExtra("profile_id", "p2"))
        assertEquals("CONNECT", shadowOf(activity).resultIntent.getStringExtra("my_matches_stack_action"))
    }

    @Test
    fun dailyRecommendationPageFollowsTheMembersStatusAndItsActions() {
        // The member starts with the counter to show.
        backend = TestApp.startBackend(data { add("member", JsonObject().apply { addProperty("paStatus", "CAN_SHOW_COUNTER") }) })
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().selectSubTab(AppConstants.SUBTAB.DAILY)
        // Several daily pages can exist at once; only the resumed one is the page on screen, and
        // this gives null while no daily page is resumed.
        fun page() = controller.get().supportFragmentManager.all().filterIsInstance<DRProfileDetailFragment2>().firstOrNull { it.isResumed }
        waitUntil { page()?.view?.findViewById<View>(R.id.pa_counter)?.isShown == true }
        // While the counter is shown, the connect button stays hidden.
        assertEquals(View.GONE, page()!!.binding.ctaConnect.visibility)

        // The server reads member.paStatus on every pa-status request, so the change applies to
        // the next fetch, which pause().resume() is expected to trigger.
        backend!!.member.addProperty("paStatus", "COMPLETE")
        controller.pause().resume()
        // Idling inside the condition advances the looper on every check.
        waitUntil { idleFor(100); page()!!.binding.linearBottomCta.findViewById<View>(R.id.pa_counter).visibility == View.GONE }
        val tabs = controller.get().findViewById<TabLayout>(R.id.tabs)
        tabs.getTabAt(AppConstants.SUBTAB.MY_MATCHES.ordinal)!!.view.performClick()
        // Leaving the daily tab pauses its page, so page() turns null.
        waitUntil { idleFor(100); page() == null }
        tabs.getTabAt(AppConstants.SUBTAB.DAILY.ordinal)!!.view.performClick()
        // Back on the daily tab with status COMPLETE, the connect button is expected to show.
        waitUntil { idleFor(100); page()?.binding?.ctaConnect?.isShown == true }

        page()!!.binding.ctaConnect.performClick()
        waitUntil { page()!!.binding.ctaConnect.text == "Invitation sent to Kavya" }
        // Kavya's connect is logged under p3.
        assertTrue("p3:connect" in backend!!.actions)
    }

    @Test
    fun redirectPageClosesForAKnownProfileAndItsButtonLeadsToMatchesForAnUnknownOne() {
        val known = openFromList("Meera").get()
        // For a profile the server knows, no redirect fragment remains.
        waitUntil { known.supportFragmentManager.fragments.none { it is RedirectionProfileDetailFragment } }

        // "gone" is not a profile in the data set, so this screen is expected to end on the
        // redirect page.
        val intent = Intent(RuntimeEnvironment.getApplication(), ProfileDetailActivity3::class.java)
            .putExtra("profile_type", "matches").putExtra("profile_id", "gone")
        // Built directly from the intent; it uses the server that openFromList started above.
        val unknown = Robolectric.buildActivity(ProfileDetailActivity3::class.java, intent).setup().get()
        idleFor(100)
        val redirect = unknown.supportFragmentManager.fragments.filterIsInstance<RedirectionProfileDetailFragment>().single()
        redirect.binding.redirectButton.performClick()
        waitUntil { unknown.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(unknown).nextStartedActivity.component!!.className)
    }

    @Test
    fun theRedirectPageWithANewViewLeavesOnce() {
        backend = TestApp.startBackend(data())
        val intent = Intent(RuntimeEnvironment.getApplication(), ProfileDetailActivity3::class.java)
            .putExtra("profile_type", "matches").putExtra("profile_id", "gone")
        val unknown = Robolectric.buildActivity(ProfileDetailActivity3::class.java, intent).setup().get()
        idleFor(100)
        val redirect = unknown.supportFragmentManager.fragments.filterIsInstance<RedirectionProfileDetailFragment>().single()
        // Detaching and then attaching with commitNow destroys and recreates the fragment's view
        // while keeping the same instance, so binding refers to the new view.
        unknown.supportFragmentManager.beginTransaction().detach(redirect).commitNow()
        unknown.supportFragmentManager.beginTransaction().attach(redirect).commitNow()
        idleFor(100)
        redirect.binding.redirectButton.performClick()
        waitUntil { unknown.isFinishing }
        idleFor(100)
        assertEquals(MainActivity::class.java.name, shadowOf(unknown).nextStartedActivity.component!!.className)
        // A second nextStartedActivity is null, which means the button started MainActivity only
        // once even after its view was recreated.
        assertEquals(null, shadowOf(unknown).nextStartedActivity)
    }
}
