package app.matches

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.StandInBackend
import com.google.android.material.tabs.TabLayout
import com.odiashaadi.android.R
import com.zalvara.android.TestApp
import com.zalvara.android.TestApp.waitUntil
import com.zalvara.android.ui.main.MainActivity
import com.zalvara.android.utils.constants.AppConstants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The very tall screen qualifier gives the list room to lay out many rows at once, so cards
 * further down are among the children that getChildAt can reach without scrolling.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class MatchesHomeTest {

    /**
     * Nullable, so tearDown does nothing when a test failed before any backend was started.
     */
    private var backend: StandInBackend? = null

    @After
    fun tearDown() {
        // Stops the backend after every test, so the next test starts its own with fresh data.
        backend?.stop()
    }

    private fun open(subTab: AppConstants.SUBTAB, json: String = TestApp.data()): MainActivity {
        // The backend is started before the activity launches, so the first requests the activity
        // makes already reach it.
        backend = TestApp.startBackend(json)
        return TestApp.launchMain().also { it.selectSubTab(subTab) }
    }

    /**
     * Takes the first fragment view that is currently shown and looks up either of the two list
     * ids, because sub tabs use different layouts. Throws NoSuchElementException when no fragment
     * view is shown.
     */
    private fun MainActivity.list(): RecyclerView = supportFragmentManager.fragments.mapNotNull { it.view }
        .first { it.isShown }.let { it.findViewById(R.id.matches_list) ?: it.findViewById(R.id.matches_recycler_view) }

    private fun MainActivity.screenTexts() = TestApp.texts(window.decorView)

    @Test
    fun mainActivityShowsMatchesSubTabsAndSelectsOne() {
        val activity = open(AppConstants.SUBTAB.SHORTLISTED)
        val tabs = activity.findViewById<TabLayout>(R.id.tabs)
        assertEquals(
            listOf("Search", "New Matches", "Daily Recommendations", "My Matches", "Near Me", "More Matches", "Shortlisted", "Recently Viewed"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        )
        // The pager's page index equals the enum ordinal, so selecting SHORTLISTED must leave its
        // page current.
        assertEquals(AppConstants.SUBTAB.SHORTLISTED.ordinal, activity.findViewById<ViewPager2>(R.id.pager).currentItem)
        // Switching the bottom navigation to invitations reuses the same TabLayout, which must
        // then hold the invitation titles instead of the matches ones.
        activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.top_tabs).selectedItemId = R.id.tab_invitations
        assertEquals(listOf("Received", "Accepted", "Sent", "Requests", "Deleted"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }

    @Test
    fun matchesTabListsProfilesFromTheBackend() {
        val activity = open(AppConstants.SUBTAB.MY_MATCHES)
        // The list fills asynchronously from the backend, so the test waits for one name before
        // checking both.
        waitUntil { "Asha" in activity.screenTexts() }
        assertTrue(activity.screenTexts().containsAll(listOf("Asha", "Meera")))
    }

    @Test
    fun emptyListShowsTheNoResultTextsOfItsType() {
        val activity = open(AppConstants.SUBTAB.SHORTLISTED)
        waitUntil { "No matches in this section" in activity.screenTexts() }
        assertTrue("Search for profiles" in activity.screenTexts())
    }

    @Test
    fun serverErrorShowsTheErrorState() {
        // replaceFirst inserts an errors entry for the shortlisted list just ahead of the first
        // profiles key. The expected screen text is the header and the message joined by a
        // newline.
        val json = TestApp.data().replaceFirst("\"profiles\":", "\"errors\": {\"shortlisted\": {\"code\": 500, \"header\": \"Oops\", \"message\": \"Matches are down\"}},\n \"profiles\":")
        val activity = open(AppConstants.SUBTAB.SHORTLISTED, json)
        waitUntil { "Oops\nMatches are down" in activity.screenTexts() }
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPage() {
        val activity = open(AppConstants.SUBTAB.MY_MATCHES)
        waitUntil { "Asha" in activity.screenTexts() }
        val list = activity.list()
        // The first page must hold at least five items. Scrolling to the last one has to trigger
        // the next page, which brings the count to ten or more.
        waitUntil { list.adapter!!.itemCount >= 5 }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitUntil { list.adapter!!.itemCount >= 10 }
    }

    @Test
    fun shortlistReachesTheBackendAndShowsItsMessage() {
        val activity = open(AppConstants.SUBTAB.MY_MATCHES)
        waitUntil { "Asha" in activity.screenTexts() }
        // Child 0 is the top card, which belongs to the first profile, p1.
        val card = activity.list().getChildAt(0)
        card.findViewById<View>(R.id.shortlist).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Asha has been shortlisted" }
        // The backend records shortlisted ids, so this proves the click reached it and not only
        // the toast.
        assertEquals(listOf("p1"), backend!!.list("shortlisted"))
    }

    @Test
    fun cardShowsBorderAndJustJoinedAndOpensProfileDetail() {
        val activity = open(AppConstants.SUBTAB.MY_MATCHES)
        waitUntil { "Priya" in activity.screenTexts() }
        val list = activity.list()
        // The cards are captured once from the laid-out children. card(name) throws when no
        // laid-out card shows that name.
        val cards = (0 until list.childCount).map { list.getChildAt(it) }
        fun card(name: String) = cards.first { name in TestApp.texts(it) }
        // createdFromResId names the drawable resource behind the border, which tells the VIP
        // border apart from the bold one.
        assertEquals(R.drawable.rl_viplisting, shadowOf(card("Asha").findViewById<View>(R.id.border_container).background).createdFromResId)
        assertEquals(R.drawable.rl_boldlisting, shadowOf(card("Meera").findViewById<View>(R.id.border_container).background).createdFromResId)
        assertEquals(View.VISIBLE, card("Priya").findViewById<TextView>(R.id.just_joined).visibility)
        assertEquals(View.GONE, card("Asha").findViewById<TextView>(R.id.just_joined).visibility)
        card("Meera").findViewById<View>(R.id.profile_photo).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("com.zalvara.android.ui.profile.detail.ProfileDetailActivity3", intent.component!!.className)
        assertEquals("p2", intent.getStringExtra("profile_id"))
        assertEquals(1, intent.getIntExtra("selected_position", -1))
    }

    /**
     * Returns the carousel's Load more view. The carousel is a nested RecyclerView held at adapter
     * position 2 of the list, and Load more is its last item.
     */
    private fun MainActivity.carouselLoadMore(): View {
        waitUntil { "Asha" in screenTexts() }
        // A next page loading shows the cached list without banners for a moment and then a new
        // carousel, so the carousel is looked up afresh each time.
        fun loadMore(): View? {
            // The safe cast yields null while position 2 is missing or still an ordinary card, and
            // waitUntil then tries again.
            val carousel = list().findViewHolderForAdapterPosition(2)?.itemView as? RecyclerView ?: return null
            carousel.scrollToPosition(carousel.adapter!!.itemCount - 1)
            // Scrolling to the end binds the last carousel item, so its Load more view becomes a
            // child that this search can find.
            return (0 until carousel.childCount).map { carousel.getChildAt(it) }.firstOrNull { "Load more" in TestApp.texts(it) }
        }
        waitUntil { loadMore() != null }
        // Looked up once more rather than kept from the wait, because the carousel may have been
        // replaced in between.
        return loadMore()!!
    }

    @Test
    fun premiumCarouselLoadMoreOpensTheFeaturedListing() {
        val activity = open(AppConstants.SUBTAB.MY_MATCHES)
        activity.carouselLoadMore().performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.zalvara.android.ui.matches.revamp.MatchesActivity2", started.intent.component!!.className)
        assertEquals("featured", started.intent.getStringExtra("profile_type"))
        assertTrue(started.intent.getBooleanExtra("from_listing", false))
        assertEquals(2023, started.requestCode)
    }

    @Test
    fun premiumCarouselLoadMoreDoesNothingWithoutAPageKey() {
        // Blanking the "my-matches" key leaves the carousel with no page key, so its Load more
        // click must start no activity.
        val activity = open(AppConstants.SUBTAB.MY_MATCHES, TestApp.data().replace("\"my-matches\"", "\"\""))
        activity.carouselLoadMore().performClick()
        assertEquals(null, shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun headerSubtitleEditLinkOpensPartnerPreferences() {
        val activity = open(AppConstants.SUBTAB.MY_MATCHES)
        waitUntil { "Asha" in activity.screenTexts() }
        // The header subtitle is a sibling of the list inside the list's parent, not a view inside
        // the list.
        val subtitle = (activity.list().parent as View).findViewById<TextView>(R.id.matches_header_v1)
        assertEquals("My matches based on your partner preferences Edit", subtitle.text.toString())
        val text = subtitle.text as android.text.Spanned
        // single() fails unless exactly one clickable span (the Edit link) is present. Its onClick
        // is called directly instead of simulating a touch on the text.
        text.getSpans(0, text.length, android.text.style.ClickableSpan::class.java).single().onClick(subtitle)
        assertEquals(
            "com.zalvara.android.ui.preferences.PartnerPreferencesActivity",
            shadowOf(activity).nextStartedActivity.component!!.className
        )
    }

    @Test
    fun nearMeRedirectRowLeadsBackToMyMatches() {
        // This test does not use open, so the experiment flag can be set after the backend starts
        // but before the activity is created.
        backend = TestApp.startBackend()
        TestApp.setting("near_me_experiment_enabled", true)
        val activity = TestApp.launchMain().also { it.selectSubTab(AppConstants.SUBTAB.NEAR_ME) }
        waitUntil { "Go to My Matches" in activity.screenTexts() }
        val list = activity.list()
        (0 until list.childCount).map { list.getChildAt(it) }.first { "Go to My Matches" in TestApp.texts(it) }.performClick()
        assertEquals(AppConstants.SUBTAB.MY_MATCHES.ordinal, activity.findViewById<ViewPager2>(R.id.pager).currentItem)
    }
}
