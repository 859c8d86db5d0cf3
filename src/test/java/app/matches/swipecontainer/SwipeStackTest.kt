package app.matches.swipecontainer

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.matches.ui.ProfileCardView
import com.google.android.material.tabs.TabLayout
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.zalvara.android.feature.matches_stack.presentation.matches_stack_component.fragment.MatchesStackComponentFragment
import com.zalvara.android.feature.matches_stack.presentation.stack_connected_list_bottomsheet.fragment.StackConnectedListBottomsheet
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import backend.StandInBackend
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.odiashaadi.android.R
import com.zalvara.android.TestApp
import com.zalvara.android.TestApp.waitUntil
import com.zalvara.android.feature.matches_stack.presentation.matches_switcher.fragment.MatchesSwitcherFragment
import com.zalvara.android.feature.matches_stack.presentation.swipe_matches_container.fragment.SwipeMatchesContainerFragment
import com.zalvara.android.ui.main.MainActivity
import com.zalvara.android.ui.matches.revamp.MatchesFragment2
import com.zalvara.android.ui.matches.revamp.data.ProfileId
import com.zalvara.android.ui.payment.pp1_plans.PaymentPlansActivity
import com.zalvara.android.ui.profile.detail.ProfileDetailActivity3
import com.zalvara.android.ui.report_misuse.ReportMisuseActivity
import com.zalvara.android.ui.search.refine.RefineActivity
import com.zalvara.android.utils.constants.AppConstants
import di.DependencyGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class SwipeStackTest {

    private var backend: StandInBackend? = null
    /**
     * Set by openStack, so every helper that touches activity needs openStack to have run first.
     */
    private lateinit var activity: MainActivity

    @After
    fun tearDown() {
        backend?.stop()
    }

    /** Opens my matches in swipe mode; the tutorial counts as seen unless [demoSeen] is false. */
    private fun openStack(json: String = TestApp.data(), demoSeen: Boolean = true): SwipeMatchesContainerFragment {
        // The backend and both settings are in place before launch, so the first load already runs
        // in swipe mode.
        backend = TestApp.startBackend(json)
        TestApp.setting("my_matches_swipe_enabled", true)
        TestApp.setting("swipe_demo_seen", demoSeen)
        activity = TestApp.launchMain().also { it.selectSubTab(AppConstants.SUBTAB.MY_MATCHES) }
        // The container is added by the switcher after launch, so openStack waits until its view
        // exists.
        waitUntil { container()?.view != null }
        return container()!!
    }

    /**
     * Returns null until the switcher fragment exists, which lets the helpers be polled safely.
     */
    private fun switcher() = activity.supportFragmentManager.fragments.filterIsInstance<MatchesSwitcherFragment>().firstOrNull()

    private fun container() = switcher()?.childFragmentManager?.fragments?.filterIsInstance<SwipeMatchesContainerFragment>()?.firstOrNull()

    private fun SwipeMatchesContainerFragment.loaded() = apply {
        // Ready means the connected sheet is visible, the no-result panel is gone and a top card
        // exists. Using apply returns the fragment, so calls can be chained.
        waitUntil { binding.connectedBottomsheet.root.visibility == View.VISIBLE && binding.noResultCase.root.visibility == View.GONE && topCard() != null }
    }

    private fun SwipeMatchesContainerFragment.cards() =
        childFragmentManager.fragments.filterIsInstance<MatchesStackComponentFragment>().first().requireView() as RecyclerView

    private fun SwipeMatchesContainerFragment.topCard() =
        (cards().layoutManager as CardStackLayoutManager).let { it.findViewByPosition(it.topPosition) as ProfileCardView? }

    private fun SwipeMatchesContainerFragment.topName() = topCard()?.binding?.profileName?.text?.toString()

    /** Drags the top card [dx] pixels across by finger and lets it go. */
    private fun SwipeMatchesContainerFragment.swipe(dx: Float) {
        // A positive dx drags right (the positive intention) and a negative dx drags left. Idling
        // 300 ms lets the card animation and its callbacks finish.
        TestApp.drag(cards(), dx)
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
    }

    private fun tapTab(subTab: AppConstants.SUBTAB) {
        activity.findViewById<TabLayout>(R.id.tabs).getTabAt(subTab.ordinal)!!.view.performClick()
        // Each poll idles the looper 100 ms so the pager animation advances. The wait ends only
        // once the page is current and the pager has stopped scrolling.
        waitUntil { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); activity.findViewById<ViewPager2>(R.id.pager).run { currentItem == subTab.ordinal && scrollState == ViewPager2.SCROLL_STATE_IDLE } }
    }

    /**
     * Goes 100 ms past the undo window, so every pending swipe has been sent or dropped.
     */
    private fun passUndoWindow() = ShadowLooper.idleMainLooper(undo.UndoUsecase.WINDOW_MS + 100, TimeUnit.MILLISECONDS)

    private fun View.tap() {
        // Asserting isShown first makes tapping a hidden button fail, since performClick alone
        // would also click an invisible view.
        assertTrue(isShown)
        performClick()
    }

    /**
     * The non-greedy, dot-matches-all regex spans from the profile's id to its first
     * "just_joined": false. It appends a profile_contacted status there, so that profile counts as
     * having invited the user and a right swipe on it accepts.
     */
    private fun invitedBy(id: String) = TestApp.data()
        .replace(Regex("(\"id\": \"$id\".*?\"just_joined\": false)", RegexOption.DOT_MATCHES_ALL), "$1, \"contactStatus\": \"profile_contacted\"")

    /**
     * Replaces the id list of the my-matches search with ids, and puts extra just before the
     * profiles key. For example, withMatches("") leaves the queue empty.
     */
    private fun withMatches(ids: String, extra: String = "") = TestApp.data()
        .replaceFirst(Regex("\"matches\": \\{\\s*\"searchKey\": \"my-matches\",\\s*\"ids\": \\[[^]]*]"), "\"matches\": {\"searchKey\": \"my-matches\", \"ids\": [$ids]")
        .replaceFirst("\"profiles\":", "$extra\"profiles\":")

    @Test
    fun swipeTabShowsTheBackendsMatchesAsCardsAndLoadsMoreAtTheLast() {
        val stack = openStack().loaded()
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, stack.bottomSheetBehavior.state)
        assertEquals("Asha", stack.topName())
        stack.topCard()!!.binding.shortlist.performClick()
        // The shortlist button has to reach the backend as a p1 action.
        waitUntil { "p1:shortlist" in backend!!.actions }
        // Four left swipes pass four cards, so the fifth profile comes to the top, and reaching
        // the end loads a second page that brings the list to ten.
        repeat(4) { stack.swipe(-300f) }
        assertEquals("Sneha", stack.topName())
        waitUntil { stack.cards().adapter!!.itemCount == 10 }
    }

    @Test
    fun emptyQueueShowsTheNoResultPanelThatLeadsToMoreMatches() {
        val empty = openStack(withMatches(""))
        waitUntil { empty.binding.noResultCase.root.visibility == View.VISIBLE }
        assertEquals(View.GONE, empty.binding.connectedBottomsheet.root.visibility)
        assertEquals("No matches in this section", empty.binding.noResultCase.txtTitle.text.toString())
        empty.binding.noResultCase.btnAction.performClick()
        // The no-result action must move the pager to the More Matches page.
        assertEquals(AppConstants.SUBTAB.MORE_MATCHES.ordinal, activity.findViewById<ViewPager2>(R.id.pager).currentItem)
    }

    @Test
    fun swipesConnectOrAcceptAnInvitationAfterTheUndoWindowAndJustJoinedAsksToUpgrade() {
        val stack = openStack(invitedBy("p2")).loaded()
        // Right swipe on p1 gives connect, right swipe on the invited p2 gives accept, and the
        // left swipe on p3 is ignored. Only the two sends remain after the windows, in swipe
        // order.
        stack.swipe(300f)
        waitUntil { stack.binding.header.btnUndo.isEnabled }
        stack.swipe(300f)
        stack.swipe(-300f)
        passUndoWindow()
        waitUntil { "p2:accept" in backend!!.actions }
        passUndoWindow()
        assertEquals(listOf("p1:connect", "p2:accept"), backend!!.actions)

        // The fourth card is a just-joined profile. A right swipe opens the upgrade dialog,
        // Upgrade opens payment plans for p4, the card comes back and no connect is sent.
        assertEquals("Priya", stack.topName())
        stack.swipe(300f)
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Priya has just joined. Upgrade to connect now",
            dialog.findViewById<android.widget.TextView>(R.id.txt_heading).text.toString())
        dialog.findViewById<View>(R.id.btn_upgrade).performClick()
        assertFalse(dialog.isShowing)
        val plans = shadowOf(activity).nextStartedActivity
        assertEquals(PaymentPlansActivity::class.java.name, plans.component!!.className)
        assertEquals("p4", plans.getStringExtra("profile_id"))
        waitUntil { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); stack.topName() == "Priya" }
        passUndoWindow()
        assertFalse("p4:connect" in backend!!.actions)
    }

    @Test
    fun undoBringsTheCardBackAndDropsThePendingSwipe() {
        val stack = openStack().loaded()
        // Undo stays disabled until there is a swipe to take back.
        assertFalse(stack.binding.header.btnUndo.isEnabled)
        stack.swipe(300f)
        assertEquals("Meera", stack.topName())
        waitUntil { stack.binding.header.btnUndo.isEnabled }
        stack.binding.header.btnUndo.performClick()
        // After undo the button is disabled again, the first card returns, and the dropped swipe
        // never reaches the backend.
        waitUntil { !stack.binding.header.btnUndo.isEnabled }
        waitUntil { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); stack.topName() == "Asha" }
        passUndoWindow()
        assertTrue(backend!!.actions.isEmpty())
    }

    @Test
    fun cardActionsReachTheBackendAndLeaveTheStackBlockAfterConfirming() {
        val stack = openStack(invitedBy("p2")).loaded()
        // The top card is read anew on each call, because every action replaces it.
        val card = { stack.topCard()!!.binding }
        card().shortlist.tap()
        // Decline is offered only on invited profiles, and p1 is not one.
        assertFalse(card().decline.isShown)
        card().block.tap()
        val confirm = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // Checking report misuse before confirming the block makes the block start an activity
        // with from_action "block".
        confirm.findViewById<android.widget.CheckBox>(R.id.chk_report_misuse)!!.isChecked = true
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        assertEquals("block", shadowOf(activity).nextStartedActivityForResult.intent.getStringExtra("from_action"))
        waitUntil { stack.topName() == "Meera" }
        card().decline.tap()
        waitUntil { stack.topName() == "Kavya" }
        card().report.tap()
        waitUntil { stack.topName() == "Priya" }
        card().hide.tap()
        waitUntil { backend!!.actions.size == 5 }
        // Compared as a set, so the test checks which five actions arrived but not their order.
        // Hide is sent as dont_show_again.
        assertEquals(setOf("p1:shortlist", "p1:block", "p2:decline", "p3:report", "p4:dont_show_again"), backend!!.actions.toSet())
        waitUntil { stack.topName() == "Sneha" }
    }

    @Test
    fun connectOverTheDailyLimitShowsLimitsReached() {
        // A connect limit of 0 is put into the data and only two matches remain, so the first
        // connect has to show Limits Reached.
        val stack = openStack(withMatches("\"p1\", \"p2\"", "\"connectLimit\": 0,\n ")).loaded()
        stack.swipe(300f)
        passUndoWindow()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(TestApp.texts(ShadowDialog.getLatestDialog().window!!.decorView)
            .containsAll(listOf("Limits Reached", "You have used today's connects")))
    }

    /** The stack's view made again (detached and attached, as a back stack does) handles each event once: one connect sent, one limits dialog. */
    @Test
    fun recreatedViewHandlesEachEventOnce() {
        val stack = openStack(withMatches("\"p1\", \"p2\"", "\"connectLimit\": 0,\n ")).loaded()
        // Detaching and attaching with commitNow rebuilds the fragment's view right away, while
        // the fragment instance stays the same.
        switcher()!!.childFragmentManager.beginTransaction().detach(stack).commitNow()
        switcher()!!.childFragmentManager.beginTransaction().attach(stack).commitNow()
        stack.loaded().swipe(300f)
        passUndoWindow()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Idling fully lets any duplicate dialog show before the count is taken.
        ShadowLooper.idleMainLooper()
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.isShowing })
        // Exactly one connect request may reach the backend, so the rebuilt view must not handle
        // the event twice.
        assertEquals(1, backend!!.requests.count { it.endsWith("/actions/connect") })
    }

    @Test
    fun headerOpensRefineAndSwitchesToTheListAndBack() {
        val stack = openStack().loaded()
        assertEquals(View.GONE, stack.binding.header.imgFilterIndicator.visibility)
        stack.binding.header.btnFilter.performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val refine = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RefineActivity::class.java.name, refine.intent.component!!.className)
        assertEquals("my-matches", refine.intent.getStringExtra("pg_searchresults_id"))
        assertEquals("matches", refine.intent.getStringExtra("profile_type"))
        // The result is fed straight to the fragment. The filter indicator becoming visible shows
        // that it was taken as an applied filter.
        stack.onActivityResult(122, 123, null)
        waitUntil { stack.binding.header.imgFilterIndicator.visibility == View.VISIBLE }

        // The switcher swaps in the list fragment, and that fragment's switch_view brings the
        // swipe container back.
        stack.binding.header.btnSwitcher.performClick()
        waitUntil { switcher()!!.childFragmentManager.fragments.any { it is MatchesFragment2 && it.view != null } }
        switcher()!!.childFragmentManager.fragments.first { it is MatchesFragment2 }.requireView().findViewById<View>(R.id.switch_view).performClick()
        waitUntil { container()?.view != null }
    }

    @Test
    fun profileDetailResultIsAppliedAndReportMisuseOpensTheWizard() {
        val stack = openStack().loaded()
        stack.topCard()!!.performClick()
        val detail = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ProfileDetailActivity3::class.java.name, detail.intent.component!!.className)
        // Profile detail gets only the tapped profile's id, with static set.
        assertEquals(arrayListOf("p1"), detail.intent.getStringArrayListExtra("profiles"))
        assertTrue(detail.intent.getBooleanExtra("static", false))

        // A CONNECT result for p1 has to reach the view model's connectRepo.
        stack.onActivityResult(2026, Activity.RESULT_OK, Intent().putExtra("my_matches_stack_action", "CONNECT").putExtra("profile_id", "p1"))
        waitUntil { stackViewModel(stack).connectRepo.last == ProfileId("p1") }

        // A result that carries a reason opens the report-misuse wizard for the current top
        // profile.
        stack.onActivityResult(111, Activity.RESULT_OK, Intent().putExtra("reason", "fake profile"))
        waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val wizard = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ReportMisuseActivity::class.java.name, wizard.intent.component!!.className)
        assertEquals("Asha", wizard.intent.getStringExtra("profile_name"))
        assertEquals("report_misuse", wizard.intent.getStringExtra("from_action"))

        stack.topCard()!!.binding.profilePhoto.performClick()
        val album = shadowOf(activity).nextStartedActivityForResult
        assertTrue(album.intent.getBooleanExtra("is_from_my_matches_swipe", false))
        assertEquals("p1", album.intent.getStringExtra("profile_id"))
    }

    @Test
    fun undoTooltipShowsOnceAndGoesWhenTheTabIsLeft() {
        val stack = openStack(demoSeen = false).loaded()
        // Called directly as if a card were selected. With the demo unseen, the undo tooltip
        // appears after the window and must close when another sub tab is chosen.
        stack.onItemSelected(ProfileId("p1"))
        passUndoWindow()
        waitUntil { balloon(stack)?.isShowing == true }
        activity.selectSubTab(AppConstants.SUBTAB.SHORTLISTED)
        waitUntil { balloon(stack)?.isShowing != true }
    }

    @Test
    fun leavingTheSwipeTabDoesNotCrashAndTheConnectedListComesBackWithIt() {
        val stack = openStack().loaded()
        stack.swipe(300f)
        passUndoWindow()
        waitUntil { "p1:connect" in backend!!.actions }
        // The connected-list sheet's view is a TextView of connected names, and it is null once
        // that fragment is removed.
        val connected = { stack.childFragmentManager.fragments.filterIsInstance<StackConnectedListBottomsheet>().firstOrNull()?.view as TextView? }
        tapTab(AppConstants.SUBTAB.NEAR_ME)
        waitUntil { connected() == null }
        tapTab(AppConstants.SUBTAB.MY_MATCHES)
        waitUntil { connected()?.text?.toString() == "Asha" }
        // Drags the sheet 500 px upward from 40 px below its top, which must expand it.
        TestApp.drag(stack.binding.connectedBottomsheet.bottomSheet, 0f, -500f, fromY = 40f)
        waitUntil { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); stack.bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED }
        tapTab(AppConstants.SUBTAB.SEARCH)
        // Leaves while the sheet is expanded and runs a second of callbacks; the test passes when
        // nothing throws.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    @Test
    fun bottomSheetExpandAndCollapseReachTheViewModel() {
        val stack = openStack().loaded()
        // Reads every tracked event type on each call, so later events are included.
        val tracked = { DependencyGraph.trackerManager.events.map { it["event_type"] } }
        stack.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        waitUntil { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); "bottomsheet_expanded" in tracked() }
        stack.collapseBottomSheet()
        waitUntil { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); "bottomsheet_collapsed" in tracked() }
    }

    /**
     * ViewModelProvider scoped to the fragment returns the fragment's existing view model
     * instance.
     */
    private fun stackViewModel(stack: SwipeMatchesContainerFragment) = ViewModelProvider(stack)[SwipeMatchesContainerViewModel::class.java]

    private fun balloon(stack: SwipeMatchesContainerFragment) =
        SwipeMatchesContainerFragment::class.java.getDeclaredField("balloon").apply { isAccessible = true }.get(stack) as com.skydoves.balloon.Balloon?
}
