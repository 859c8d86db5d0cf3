/*
 * Exercises the live-event screens and the home widget against a local backend that serves the
 * bundled live-event JSON with the app data. Tests either build a single activity with Robolectric
 * or launch the main screen and reach the widget fragment. They then check visible texts, started
 * intents, tracked events and the actions the backend records, which have the form
 * "<id>:<action>". Several tests edit the JSON with Gson before starting, either to move one event
 * to the front, where the widget shows it, or to change its status, timing or ticket. start and
 * openWidget both store the backend so that teardown stops it.
 */
package com.zalvara.android.feature.zalvara_live

import android.content.Intent
import androidx.core.view.isVisible
import android.webkit.CookieManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import backend.StandInBackend
import com.zalvara.android.TestApp
import com.zalvara.android.TestApp.waitUntil
import com.zalvara.android.data.preference.AppPreferenceHelper
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_call_log.activity.ZalvaraLiveCallLogActivity
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_details_page_webview.activity.ZalvaraLiveEventWebViewActivity
import android.view.WindowManager
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event.activity.ZalvaraLiveEventActivity
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_listing.fragment.ZalvaraLiveEventData
import actions.OpenPaymentPlans
import actions.OpenPrivateChat
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_matches_container_fragment.fragment.ZalvaraLiveMatchesContainerFragment
import com.zalvara.android.ui.chat.member_chat.PrivateChatActivity
import com.zalvara.android.ui.payment.pp1_plans.PaymentPlansActivity
import com.zalvara.android.ui.profile.detail.ProfileDetailActivity3
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_details_page_native.activity.ZalvaraLiveMultiEventListingActivity
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_details_page_native.fragment.ZalvaraLiveEventDetailsFragment
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_details_page_native.adapter.PastEventsGlimpseViewHolder
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_tips.fragment.ZalvaraLiveTipsFragment
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_card_widget.fragment.ZalvaraLiveEventWidgetFragment
import com.zalvara.android.ui.main.MainActivity
import com.zalvara.android.databinding.ViewZalvaraLiveEventCardWidgetBinding
import com.google.gson.JsonParser
import android.Manifest
import org.robolectric.shadows.ShadowDialog
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_cancel_confirm_bottomsheet.fragment.ZalvaraLiveCancelParticipationConfirmationBottomSheetFragment
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_past_reasons_submission_bottom_sheet.fragment.ZalvaraLivePastReasonsSubmissionBottomSheetFragment
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_pp_marketing.bottomsheet.ZalvaraLivePaymentInfoBottomSheet
import com.google.android.exoplayer2.SimpleExoPlayer
import org.robolectric.shadows.ShadowToast
import di.DependencyGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ZalvaraLiveTest {

    /**
     * Set by start, openWidget or a test directly, so that teardown can stop whichever backend the
     * test used.
     */
    private var backend: StandInBackend? = null

    @After
    fun tearDown() {
        backend?.stop()
    }

    /**
     * Inserts the live JSON as the first key of the app data by replacing the first brace, then
     * starts the backend and keeps it for teardown.
     */
    private fun start(live: String = javaClass.getResource("/backend/zalvara_live.json")!!.readText()) =
        TestApp.startBackend(TestApp.data().replaceFirst("{", "{\"zalvaraLive\": $live,")).also { backend = it }

    @Test
    fun callLogListsTheEventsMembersWithFeedbackMarksViewedAndConnects() {
        // The local val shadows the field so this test can read the backend's recorded actions
        // without !!.
        val backend = start()
        // The event id goes in as an Int and the statuses as strings; the tracking check below
        // expects the Int back and the invitation status as source.
        val intent = Intent(RuntimeEnvironment.getApplication(), ZalvaraLiveCallLogActivity::class.java)
            .putExtra("event_id", 12).putExtra("feedbackUrl", "https://feedback.example/12")
            .putExtra("eventStatus", "expired").putExtra("invitationStatus", "confirmed")
        val activity = Robolectric.buildActivity(ZalvaraLiveCallLogActivity::class.java, intent).setup().get()
        // The call log's rows are the children of the LinearLayout inside the ScrollView that is
        // the first child of the content view.
        val list = (activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as ScrollView).getChildAt(0) as LinearLayout
        // Three children: one row for each of the two members and then the feedback button.
        waitUntil { list.childCount == 3 }
        // Each member row contributes its name and a Connect button, and the feedback button's
        // text comes last.
        assertEquals(listOf("Asha", "Connect", "Priya", "Connect", "Share feedback"), TestApp.texts(list))
        ((list.getChildAt(0) as LinearLayout).getChildAt(0) as TextView).performClick()
        ((list.getChildAt(1) as LinearLayout).getChildAt(1) as Button).performClick()
        (list.getChildAt(2) as Button).performClick()
        // Tapping the first member's name marks that member viewed for event 12, and the second
        // row's button connects to the second member.
        waitUntil { backend.actions.containsAll(listOf("p1:viewed:12", "p2:connect")) }
        // The feedback click is tracked with the Int event id and the invitation status passed in
        // the intent.
        assertTrue(DependencyGraph.trackerManager.events.any {
            it["event_type"] == "zalvara_live_share_feedback_clicked" && it["event_id"] == 12 && it["source"] == "confirmed"
        })
    }

    @Test
    fun eventPageLoadsWithTheMembersCookieOnTheAppsDomainOpensMailAndPhoneAndClearsCookiesOnLeaving() {
        val backend = start()
        // The token stored here is what the page puts into the abc cookie.
        TestApp.setting(AppPreferenceHelper.KEY_ABC_TOKEN, "token-1")
        val url = backend.baseUrl + "live/11"
        val intent = Intent(RuntimeEnvironment.getApplication(), ZalvaraLiveEventWebViewActivity::class.java).putExtra("url", url)
        val controller = Robolectric.buildActivity(ZalvaraLiveEventWebViewActivity::class.java, intent).setup()
        val activity = controller.get()
        // The page loads the URL exactly as given in the intent.
        assertEquals(url, shadowOf(activity.binding.webView).lastLoadedUrl)
        // The cookie is set for the backend's base URL, the domain the page loads from.
        assertTrue(CookieManager.getInstance().getCookie(backend.baseUrl).contains("abc=token-1"))
        // Calls the page's own WebViewClient directly, as the WebView would for a link.
        val client = shadowOf(activity.binding.webView).webViewClient
        // A mailto link is handled by the app, which returns true and starts a SENDTO intent.
        assertTrue(client.shouldOverrideUrlLoading(activity.binding.webView, "mailto:live@zalvara.example"))
        assertEquals(Intent.ACTION_SENDTO, shadowOf(activity).nextStartedActivity.action)
        // A tel link is handled the same way but opens the dialer.
        assertTrue(client.shouldOverrideUrlLoading(activity.binding.webView, "tel:123"))
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).nextStartedActivity.action)
        controller.pause().stop().destroy()
        // Destroying the screen clears the cookies, so none is left for the base URL.
        assertNull(CookieManager.getInstance().getCookie(backend.baseUrl))
        // Leaving the page is tracked as a back click.
        assertTrue(DependencyGraph.trackerManager.events.any { it["event_type"] == "myshaadi_inappbrowser_back_click" })
    }

    @Test
    fun enteredEventKeepsTheScreenOnTracksTheCallPushAndOpensTheSummaryWhenTheSdkEndsIt() {
        start()
        // The event data carries id 11 and two equal time strings.
        val intent = Intent(RuntimeEnvironment.getApplication(), ZalvaraLiveEventActivity::class.java)
            .putExtra("event_params", ZalvaraLiveEventData("11", "1900000000", "1900000000"))
        val controller = Robolectric.buildActivity(ZalvaraLiveEventActivity::class.java, intent).setup()
        val activity = controller.get()
        // A lambda, so every call reads the window's current keep-screen-on flag.
        val flags = { shadowOf(activity.window).getFlag(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) }
        assertTrue(flags())
        // The event screen hosts one fragment, and that fragment gets the event id in its
        // arguments.
        assertEquals("11", activity.supportFragmentManager.fragments.single().requireArguments().getString("event_id"))
        // Opening the event marks the shared meet manager as being in a live event.
        assertTrue(DependencyGraph.zalvaraMeetManager.inZalvaraLiveEvent)
        // The same intent sent again with the notification extra is what the call-push tracking
        // keys on.
        controller.newIntent(Intent(intent).putExtra("is_from_notification", true))
        assertTrue(DependencyGraph.trackerManager.events.any { it["event_type"] == "call_push_notification_clicked" && it["event_id"] == "11" })
        controller.pause()
        // Pausing clears the keep-screen-on flag that was set while the screen was resumed.
        assertTrue(!flags())
        // The SDK ending event 11 makes the screen start the call log and finish itself.
        sdk.ShaadiLiveSdkManager.endEvent("11")
        val summary = shadowOf(activity).nextStartedActivity
        assertEquals(ZalvaraLiveCallLogActivity::class.java.name, summary.component?.className)
        // The call log gets the event id as an Int, though the event screen held it as the string
        // "11".
        assertEquals(11, summary.getIntExtra("event_id", 0))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun eventMatchesShowTheirCardsOpenProfileChatAndPlansAndNoMatchesIsToldToTheParent() {
        start()
        val activity = TestApp.launchMain()
        val results = mutableListOf<Boolean>()
        // The fragment reports through this key whether any matches exist; each report is
        // collected in order.
        activity.supportFragmentManager.setFragmentResultListener("zalvara_live_onboarding_matches_key", activity) { _, bundle ->
            results += bundle.getBoolean("are_matches_available")
        }
        // Event 11 has matches in the data, while event 12, added last, has none.
        val matches = ZalvaraLiveMatchesContainerFragment.newInstance("11")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, matches).commitNow()
        val list = matches.getBinding().matchesRecyclerView
        // Waits for both match cards to be laid out and to show text.
        waitUntil { list.childCount == 2 && TestApp.texts(list).isNotEmpty() }
        // Reads each member's display name from the app data: the lazy, dot-matches-all regex
        // takes the first displayName after that member's id, so "id": "p1", …, "displayName": "N"
        // gives N.
        val names = TestApp.data().let { data -> listOf("p1", "p2").map { id -> Regex("\"id\": \"$id\".*?\"displayName\": \"([^\"]+)\"", RegexOption.DOT_MATCHES_ALL).find(data)!!.groupValues[1] } }
        assertTrue(TestApp.texts(list).containsAll(names))
        assertEquals(listOf(true), results)
        // Tapping the first card opens p1's profile with the matches profile type.
        list.getChildAt(0).performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(ProfileDetailActivity3::class.java.name, detail.component?.className)
        assertEquals("p1", detail.getStringExtra("profile_id"))
        assertEquals("zalvara_live_matches", detail.getStringExtra("profile_type"))
        // The fragment handles the chat action itself, returns true and starts the private chat.
        assertTrue(matches.onActionStateReceived(OpenPrivateChat(hashMapOf("profile_id" to "p1"))))
        assertEquals(PrivateChatActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // The plans action also returns true, and the plans screen gets the given source.
        assertTrue(matches.onActionStateReceived(OpenPaymentPlans(mapOf("source" to "zalvara_live"))))
        assertEquals("zalvara_live", shadowOf(activity).nextStartedActivity.getStringExtra("source"))
        // A second container for event 12 reports that no matches are available.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ZalvaraLiveMatchesContainerFragment.newInstance("12")).commitNow()
        waitUntil { results.size == 2 }
        // The first report stays true, so each container reports only once.
        assertEquals(listOf(true, false), results)
    }

    @Test
    @Config(qualifiers = "w400dp-h2000dp")
    fun eventsPageListsTheTabsEventsAsTheirCardsOpensTipsAndCallLogAndPlaysGlimpses() {
        val live = JsonParser.parseString(javaClass.getResource("/backend/zalvara_live.json")!!.readText()).asJsonObject
        // Appends a copy of the second event with id 14; being closed with its place cancelled, it
        // must get no card and must not raise any tab count.
        live.getAsJsonArray("events").add(live.getAsJsonArray("events")[1].deepCopy().asJsonObject.apply {
            addProperty("eventId", 14); addProperty("status", "closed"); addProperty("invitationStatus", "cancelled") }) // closed, its place cancelled: no card
        start(live.toString())
        val activity = Robolectric.buildActivity(ZalvaraLiveMultiEventListingActivity::class.java).setup().get()
        val page = activity.supportFragmentManager.fragments.single() as ZalvaraLiveEventDetailsFragment
        val rows = page.binding.eventList
        // Waits for the header row's second child to be the tabs and for the Confirmed label to
        // carry its count, which shows the data has loaded.
        waitUntil { rows.childCount >= 3 && (rows.getChildAt(0) as android.view.ViewGroup).getChildAt(1).let { it is TabLayout && it.getTabAt(1)?.text == "Confirmed (1)" } }
        val header = rows.getChildAt(0) as android.view.ViewGroup
        val tabs = header.getChildAt(1) as TabLayout
        // Each tab counts one event; the added event 14 is in none of them.
        assertEquals(listOf("Upcoming (1)", "Confirmed (1)", "Completed (1)"), (0..2).map { tabs.getTabAt(it)?.text })
        // The third child of the header row is the pager that holds one page per tab.
        val pager = header.getChildAt(2) as ViewPager2
        waitUntil { TestApp.texts(pager).isNotEmpty() }
        assertTrue(TestApp.texts(pager).containsAll(listOf("Cuttack Coffee Meet")))
        assertTrue(TestApp.texts(pager).any { it.startsWith("13 interested") })
        // Page 2 is the Completed tab.
        pager.currentItem = 2
        waitUntil { TestApp.texts(pager).contains("Confirmed, slot 2") }
        // The item view for page 2 is taken from the pager's inner RecyclerView; the first entry
        // in its list is the completed event's card.
        val completedList = ((pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(2)!!.itemView as android.view.ViewGroup)
        ((completedList.getChildAt(0) as ScrollView).getChildAt(0) as LinearLayout).getChildAt(0).performClick()
        val callLog = shadowOf(activity).nextStartedActivity
        // Tapping the completed card opens the call log for event 12 with that event's feedback
        // URL.
        assertEquals(12, callLog.getIntExtra("event_id", 0))
        assertEquals("https://feedback.example/12", callLog.getStringExtra("feedbackUrl"))
        // The second row holds the pager of past-event glimpses.
        val glimpses = ((rows.getChildAt(1) as android.view.ViewGroup).getChildAt(1) as ViewPager2)
        // The first glimpse gets a player once it is laid out, and the second gets one after the
        // pager moves to it.
        waitUntil { ((glimpses.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0) as? PastEventsGlimpseViewHolder)?.binding?.playerView?.player != null }
        glimpses.currentItem = 1
        waitUntil { ((glimpses.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1) as? PastEventsGlimpseViewHolder)?.binding?.playerView?.player != null }
        (header.getChildAt(0) as Button).performClick()
        // The first child of the header row is the button that opens the tips.
        waitUntil { activity.supportFragmentManager.fragments.any { it is ZalvaraLiveTipsFragment } }
    }

    @Test
    @Config(qualifiers = "w400dp-h2000dp")
    fun glimpsesLeaveTheRowsTheyLeftAloneTakeTapsWithoutAPlayerAndFreeThePlayerWithTheView() {
        start()
        val activity = Robolectric.buildActivity(ZalvaraLiveMultiEventListingActivity::class.java).setup().get()
        val page = activity.supportFragmentManager.fragments.single() as ZalvaraLiveEventDetailsFragment
        // Returns null until the row, its pager and the holder at that position all exist, so it
        // can be polled inside waitUntil.
        fun glimpse(position: Int) = ((page.binding.eventList.getChildAt(1) as? android.view.ViewGroup)?.getChildAt(1) as? ViewPager2)
            ?.let { (it.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position) as? PastEventsGlimpseViewHolder }
        waitUntil { glimpse(0)?.binding?.playerView?.player != null }
        val first = glimpse(0)!!
        // Keeps the first player so the test can later watch its thread end and compare it with
        // the player made after the view comes back.
        val player = first.binding.playerView.player as SimpleExoPlayer
        ((page.binding.eventList.getChildAt(1) as android.view.ViewGroup).getChildAt(1) as ViewPager2).currentItem = 1
        waitUntil { glimpse(1)?.binding?.playerView?.player != null }
        assertTrue(first.binding.aciv.isVisible && !first.binding.pbBuffering.isVisible) // the second video's buffering is not shown on the first row
        // The first row no longer shows the playing video; tapping it must not throw and must
        // leave its thumbnail visible.
        first.itemView.performClick()
        assertTrue(first.binding.aciv.isVisible)
        // Replacing the page with an empty fragment on the back stack destroys the page's view.
        activity.supportFragmentManager.beginTransaction().replace(com.odiashaadi.android.R.id.content_fragment, androidx.fragment.app.Fragment()).addToBackStack(null).commit()
        // The player's playback thread ends once the player is released with the view.
        waitUntil { !player.playbackLooper.thread.isAlive }
        activity.onBackPressedDispatcher.onBackPressed()
        // Back recreates the view, and the first glimpse gets a new player, not the one released
        // before.
        waitUntil { glimpse(0)?.binding?.playerView?.player.let { it != null && it !== player } }
    }

    @Test
    @Config(qualifiers = "w400dp-h2000dp")
    fun onboardingListCountsDownToTheStartListsTheStepsAndGoesBack() {
        // Seconds since the epoch, the same unit as the event's startTime.
        val now = System.currentTimeMillis() / 1000
        // Event 11 is moved to the front and starts one hour from now.
        start(liveData(11) { it.getAsJsonObject("eventTimingInfo").addProperty("startTime", now + 3600) })
        // One onboarding video is given, so the list has a step to show.
        val video = com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_listing.fragment.ZalvaraLiveOnboardingData.OnboardingVideo("t", "https://video.example/1.mp4")
        val intent = Intent(RuntimeEnvironment.getApplication(), ZalvaraLiveEventActivity::class.java).putExtra("event_params",
            ZalvaraLiveEventData("11", onboardingData = com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_listing.fragment.ZalvaraLiveOnboardingData(listOf(video))))
        val activity = Robolectric.buildActivity(ZalvaraLiveEventActivity::class.java, intent).setup().get()
        // The event screen's single fragment hosts the onboarding list as its only child fragment.
        val list = activity.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
            as com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_onboarding_listing.fragment.ZalvaraLiveOnboardingListingFragment
        waitUntil { TestApp.texts(list.binding.rvList).contains("Step 1: watch") }
        // The countdown reads one hour less whatever time has passed since startTime was set, so
        // either 01:00:00 or 00:59:5x is accepted.
        assertTrue(list.binding.toolbarHeader.tvCountdown.text.matches(Regex("00:59:5\\d|01:00:00")))
        // The toolbar and the event header show the same countdown.
        assertEquals(list.binding.toolbarHeader.tvCountdown.text, list.binding.eventHeader.tvCountdown.text)
        assertTrue(TestApp.texts(list.binding.rvList).any { it.startsWith("Odia Singles Evening") })
        // Returns the view and then every view below it, depth first.
        fun views(v: android.view.View): List<android.view.View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        list.binding.toolbarHeader.ivBack.performClick()
        // The back arrow finishes the event screen.
        assertTrue(activity.isFinishing)
        // The list's views are still alive, so the step button can be found by its text and
        // tapped.
        views(list.binding.rvList).filterIsInstance<Button>().single { it.text == "Step 1: watch" }.performClick()
        // Runs the pending transaction, so the fragment the tap added is in the child manager.
        val pages = activity.supportFragmentManager.fragments.single().childFragmentManager.apply { executePendingTransactions() }
        assertTrue(pages.fragments.last() is com.zalvara.android.zalvara_live.presentation.zalvara_live_onboarding_video.fragment.ZalvaraLiveOnboardingVideoFragment)
    }

    @Test
    @Config(qualifiers = "w400dp-h2000dp")
    fun onboardingListShowsTheEventAgainWhenItsViewComesBackFromTheBackStack() {
        // Same setup as the previous test: event 11 is first and starts in an hour.
        start(liveData(11) { it.getAsJsonObject("eventTimingInfo").addProperty("startTime", System.currentTimeMillis() / 1000 + 3600) })
        val video = com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_listing.fragment.ZalvaraLiveOnboardingData.OnboardingVideo("t", "https://video.example/1.mp4")
        val intent = Intent(RuntimeEnvironment.getApplication(), ZalvaraLiveEventActivity::class.java).putExtra("event_params",
            ZalvaraLiveEventData("11", onboardingData = com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_listing.fragment.ZalvaraLiveOnboardingData(listOf(video))))
        // Keeps the host fragment, whose child manager holds the onboarding list.
        val container = Robolectric.buildActivity(ZalvaraLiveEventActivity::class.java, intent).setup().get().supportFragmentManager.fragments.single()
        val list = container.childFragmentManager.fragments.single()
            as com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_onboarding_listing.fragment.ZalvaraLiveOnboardingListingFragment
        waitUntil { TestApp.texts(list.binding.rvList).any { it.startsWith("Odia Singles Evening") } }
        // Replaces whatever sits in the host's own view with an empty fragment on the back stack,
        // which destroys the list's view.
        container.childFragmentManager.beginTransaction().replace(container.requireView().id, androidx.fragment.app.Fragment()).addToBackStack(null).commit()
        // Runs the replace now, so the list's view is gone before back is pressed.
        container.childFragmentManager.executePendingTransactions()
        (container as shaadilivehost.ZalvaraLiveOnboardingHost).onBackPress()
        // The list's view is recreated and must show the event again, not an empty list.
        waitUntil { list.view != null && TestApp.texts(list.binding.rvList).any { it.startsWith("Odia Singles Evening") } }
    }

    /** The live data with event [first] moved to the front (the widget shows the first), changed by [change]. */
    private fun liveData(first: Int, change: (com.google.gson.JsonObject) -> Unit = {}): String {
        // Parses a fresh copy of the bundled file, so edits never reach the file shared with other
        // tests.
        val live = JsonParser.parseString(javaClass.getResource("/backend/zalvara_live.json")!!.readText()).asJsonObject
        // The chosen event is moved to the front of this array, and it must exist, or first()
        // throws.
        val events = live.getAsJsonArray("events")
        // The change is applied before the move, so it is made to the chosen event itself.
        val event = events.map { it.asJsonObject }.first { it.get("eventId").asInt == first }.also(change)
        // Moving the event to the end and then turning the array size − 1 times puts it first
        // while keeping the others in order: for [11, 12, 13] and 13, this gives [11, 12, 13],
        // then [12, 13, 11], then [13, 11, 12].
        events.remove(event); events.add(event)
        (0 until events.size() - 1).forEach { _ -> events.add(events.remove(0)) }
        return live.toString()
    }

    /**
     * Starts the backend with the given live data, sets the monetization setting to "B" and waits
     * until the main screen's widget is visible.
     */
    private fun openWidget(live: String): Pair<MainActivity, ZalvaraLiveEventWidgetFragment> {
        // Same insertion of the live data as in start, done here directly.
        backend = TestApp.startBackend(TestApp.data().replaceFirst("{", "{\"zalvaraLive\": $live,"))
        TestApp.setting("zalvara_live_monetization", "B")
        val activity = TestApp.launchMain()
        // The widget is the fragment in the main layout's widget container.
        val widget = activity.supportFragmentManager.findFragmentById(com.odiashaadi.android.R.id.zalvara_live_widget) as ZalvaraLiveEventWidgetFragment
        waitUntil { widget.binding.root.visibility == android.view.View.VISIBLE }
        return activity to widget
    }

    /**
     * The card's binding sits behind a stub, and this reads it as the event card widget binding.
     */
    private val ZalvaraLiveEventWidgetFragment.card get() = binding.eventCardStub.binding as ViewZalvaraLiveEventCardWidgetBinding

    @Test
    fun homeWidgetShowsTheNextEventExpandsItsDescriptionAndOpensTheEventsPage() {
        // Event 13 is first and has a free ticket.
        val (activity, widget) = openWidget(liveData(13) { it.addProperty("isFreeTicket", true) })
        val card = widget.card.eventCard
        // Title, interest count, label and time range come from event 13's data.
        assertEquals(listOf("Cuttack Coffee Meet", "13", "members interested", "7:00 pm - 8:30 pm"),
            listOf(card.eventTitle, card.eventCount, card.eventCountLabel, card.eventTiming).map { it.text.toString() })
        // The free ticket makes the banner show.
        assertEquals(android.view.View.VISIBLE, card.freeTicketBanner.visibility)
        // Tapping the description expands its layout.
        card.eventDescription.performClick()
        assertTrue(card.descriptionLayout.isExpanded)
        widget.card.viewMoreEvents.performClick()
        assertEquals(ZalvaraLiveMultiEventListingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // Opening more events from the widget is tracked.
        assertTrue(DependencyGraph.trackerManager.events.any { it["event_type"] == "myshaadi_shaadilive_widget_view_more_events_click" })
    }

    @Test
    fun homeWidgetHidesWithoutEvents() {
        // The live data has an empty events list.
        backend = TestApp.startBackend(TestApp.data().replaceFirst("{", "{\"zalvaraLive\": {\"events\": []},"))
        val activity = TestApp.launchMain()
        val widget = activity.supportFragmentManager.findFragmentById(com.odiashaadi.android.R.id.zalvara_live_widget) as ZalvaraLiveEventWidgetFragment
        // Gets the widget's view-model from the activity's store, so it is the same instance the
        // widget uses.
        val viewModel = androidx.lifecycle.ViewModelProvider(activity, DependencyGraph.viewModelFactory)[eventwidget.ShaadiLiveEventListingViewModel::class.java]
        // Waits until the view-model has emitted a state, then checks that the last one is Hidden.
        waitUntil { viewModel.stateFlow().replayCache.isNotEmpty() }
        assertEquals(eventwidget.ShaadiLiveEventWidgetState.Hidden, viewModel.stateFlow().replayCache.last())
        assertEquals(android.view.View.GONE, widget.binding.root.visibility)
    }

    @Test
    fun homeWidgetShowsAgainWhenTheReloadOnReturningFindsAnEventAfterItWasHidden() {
        val backend = start(liveData(13))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val widget = controller.get().supportFragmentManager.findFragmentById(com.odiashaadi.android.R.id.zalvara_live_widget) as ZalvaraLiveEventWidgetFragment
        waitUntil { widget.binding.root.isVisible }
        // The backend serves this array, so the test changes what the server lists by editing it
        // in place.
        val events = backend.live.getAsJsonArray("events")
        // A deep copy keeps the events so they can be put back after the array is emptied.
        val listed = events.deepCopy()
        // The array is emptied while holding backend.live's lock.
        synchronized(backend.live) { while (!events.isEmpty) events.remove(0) } // the server lists no event for the member
        // Going away and back makes the widget reload, and with no events it hides.
        controller.pause().stop().restart().start().resume() // away and back: the reload hides the widget
        waitUntil { widget.binding.root.visibility == android.view.View.GONE }
        // The copied events go back into the same array, under the same lock.
        synchronized(backend.live) { events.addAll(listed) } // and then lists them again
        controller.pause().stop().restart().start().resume()
        // The next return reloads again and must show the widget even though it was hidden before.
        waitUntil { widget.binding.root.isVisible }
    }

    @Test
    fun cancelSheetShownAgainAfterRotationStillCancelsThePlace() {
        start(liveData(11))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val widget = controller.get().supportFragmentManager.findFragmentById(com.odiashaadi.android.R.id.zalvara_live_widget) as ZalvaraLiveEventWidgetFragment
        fun sheet() = controller.get().supportFragmentManager.findFragmentByTag("cancel_participation") as? ZalvaraLiveCancelParticipationConfirmationBottomSheetFragment
        // Event 11 is accepted in the data, so the card offers to cancel participation.
        waitUntil { widget.binding.root.isVisible && widget.card.eventCard.zalvaraLiveCtaManager.text == "Cancel participation" }
        widget.card.eventCard.zalvaraLiveCtaManager.performClick()
        waitUntil { sheet()?.view != null }
        // Recreation rebuilds the activity, and the sheet is looked up again by its tag on the new
        // fragment manager.
        controller.recreate()
        waitUntil { sheet()?.view != null }
        sheet()!!.requireView().findViewById<android.view.View>(com.odiashaadi.android.R.id.btn_confirm).performClick() // "Yes, cancel"
        // Confirming on the sheet restored after rotation still sends the cancel for event 11.
        waitUntil { backend!!.actions.contains("11:cancel") }
    }

    @Test
    fun widgetOptsInWithAFreeTicketThenKeepsThePlaceOrCancelsAsTheSheetsButtonsSay() {
        // Event 13 is first and has a free ticket, so the CTA opts in straight away.
        val (activity, widget) = openWidget(liveData(13) { it.addProperty("isFreeTicket", true) })
        widget.card.eventCard.zalvaraLiveCtaManager.performClick()
        // The success sheet is added to the widget's child manager, and the backend records the
        // opt-in.
        waitUntil { widget.childFragmentManager.findFragmentByTag("participation_success") != null }
        assertTrue(backend!!.actions.contains("13:opt_in"))
        // The cancel sheet goes on the activity's manager, not the widget's.
        fun sheet() = activity.supportFragmentManager.findFragmentByTag("cancel_participation") as? ZalvaraLiveCancelParticipationConfirmationBottomSheetFragment
        // Finds the one view in the sheet with this exact text and taps it; single() fails if none
        // or several match.
        fun tap(label: String) = arrayListOf<android.view.View>().also { sheet()!!.requireView().findViewsWithText(it, label, android.view.View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        // After the opt-in the CTA turns into the cancel action.
        waitUntil { widget.card.eventCard.zalvaraLiveCtaManager.text == "Cancel participation" }
        widget.card.eventCard.zalvaraLiveCtaManager.performClick()
        waitUntil { sheet() != null }
        // Keeping the place closes the sheet without sending a cancel.
        tap("No, keep my place")
        widget.card.eventCard.zalvaraLiveCtaManager.performClick()
        // Waits for the new sheet to be added and not being removed, since the previous one may
        // still be going away under the same tag.
        waitUntil { sheet()?.isAdded == true && !sheet()!!.isRemoving }
        tap("Yes, cancel")
        waitUntil { backend!!.actions.contains("13:cancel") }
        // Exactly one cancel was sent, so keeping the place earlier sent none.
        assertEquals(1, backend!!.actions.count { it == "13:cancel" })
    }

    @Test
    fun widgetPitchesPremiumWithoutATicket() {
        val (_, widget) = openWidget(liveData(13))
        // Without a free ticket the CTA opens the premium pitch in the widget's child manager.
        widget.card.eventCard.zalvaraLiveCtaManager.performClick()
        waitUntil { widget.childFragmentManager.findFragmentByTag("zalvara_live_premium_pitch") != null }
    }

    @Test
    fun widgetAsksWhyAPastEventWasMissed() {
        // Event 12 is first, and its invitation status is set to invited.
        val (_, widget) = openWidget(liveData(12) { it.addProperty("invitationStatus", "invited") })
        widget.card.eventCard.zalvaraLiveCtaManager.performClick()
        waitUntil { (widget.childFragmentManager.findFragmentByTag("ZalvaraLivePastReasonsSubmission") as? ZalvaraLivePastReasonsSubmissionBottomSheetFragment)?.view != null }
        val sheet = widget.childFragmentManager.findFragmentByTag("ZalvaraLivePastReasonsSubmission") as ZalvaraLivePastReasonsSubmissionBottomSheetFragment
        // Submitting with nothing chosen sends the first reason, whose text the toast shows.
        sheet.requireView().findViewById<android.view.View>(com.odiashaadi.android.R.id.submit_button).performClick() // the first reason, shown checked
        assertEquals("Something came up at my end?", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun paymentInfoSheetIsShownAgainWhenTheScreenIsRecreated() {
        start()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The sheet is shown under a tag so that it can be found after recreation.
        ZalvaraLivePaymentInfoBottomSheet { }.show(controller.get().supportFragmentManager, "payment_info")
        // Runs the show now, so the sheet is in the manager before the activity is recreated.
        controller.get().supportFragmentManager.executePendingTransactions()
        controller.recreate()
        val sheet = controller.get().supportFragmentManager.findFragmentByTag("payment_info") as ZalvaraLivePaymentInfoBottomSheet
        // Confirming on the restored sheet still dismisses it.
        sheet.requireView().findViewById<android.view.View>(com.odiashaadi.android.R.id.btn_confirm).performClick() // still closes
        waitUntil { !sheet.isAdded }
    }

    @Test
    fun widgetOpensTheModeratorsSessionLink() {
        val now = System.currentTimeMillis() / 1000
        val (activity, liveWidget) = openWidget(liveData(11) {
            // Moderator status, with a session link and a window that started a minute ago and
            // runs for an hour more.
            it.addProperty("status", "moderator"); it.addProperty("moderatorSessionLink", "https://zoom.example/11")
            it.getAsJsonObject("eventTimingInfo").apply { addProperty("startTime", now - 60); addProperty("liveEndTime", now + 3600) }
        })
        liveWidget.card.eventCard.zalvaraLiveCtaManager.performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        // The CTA opens the session link as the started intent's data.
        assertEquals("https://zoom.example/11", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun joiningAsksForCameraMicrophoneAndPhoneThenOpensTheEvent() {
        val now = System.currentTimeMillis() / 1000
        // Event 11 is first and starts in 60 seconds.
        val (activity, widget) = openWidget(liveData(11) { it.getAsJsonObject("eventTimingInfo").addProperty("startTime", now + 60) })
        widget.card.eventCard.zalvaraLiveCtaManager.performClick()
        val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE)
        // Tapping the CTA requests the permissions instead of opening the event.
        waitUntil { shadowOf(activity).lastRequestedPermission != null }
        // The three permissions are asked for together, in this order.
        assertEquals(permissions.toList(), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        shadowOf(activity).grantPermissions(*permissions)
        // Calls the result handler directly; IntArray(3) holds three zeros, and 0 is
        // PERMISSION_GRANTED, so every permission reads as granted.
        widget.onRequestPermissionsResult(12321, permissions, IntArray(3))
        val event = shadowOf(activity).nextStartedActivity
        assertEquals(ZalvaraLiveEventActivity::class.java.name, event.component?.className)
        // The event screen opens for event 11.
        assertEquals("11", event.getParcelableExtra<ZalvaraLiveEventData>("event_params")?.eventId)
    }
}
