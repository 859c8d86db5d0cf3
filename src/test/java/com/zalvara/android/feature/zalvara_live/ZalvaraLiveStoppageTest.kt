/*
 * Drives the screen that stops a member before a live event and the bottom sheets around it,
 * running against a local backend whose data carries the live-event JSON. One backend per test is
 * started lazily by the first stoppage screen, and every controller is kept so that teardown can
 * destroy what is still alive. Each answer on a stoppage is checked three ways: which activity
 * starts, which notification titles are posted through the shadow notification manager, and which
 * flags the stoppage view-model reads back from preferences. The process lifecycle is moved by
 * hand to stand for the app going to the background, which triggers the pre-event reminder.
 */
package com.zalvara.android.feature.zalvara_live

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import backend.StandInBackend
import com.odiashaadi.android.R
import com.zalvara.android.TestApp
import com.zalvara.android.TestApp.waitUntil
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event.activity.ZalvaraLiveEventActivity
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_listing.fragment.ZalvaraLiveEventData
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_stoppage_bottom_sheet.activity.ZalvaraLiveStoppageActivity
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_stoppage_bottom_sheet.viewmodel.ZalvaraLiveStoppageType
import di.DependencyGraph
import org.junit.After
import android.widget.RadioButton
import androidx.fragment.app.DialogFragment
import com.zalvara.android.data.preference.getGender
import com.zalvara.android.feature.zalvara_live.data.zalvara_live_event_status.tracking.ZalvaraLiveEventCardReferrer
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_past_reasons_submission_bottom_sheet.fragment.ZalvaraLivePastReasonsSubmissionBottomSheetFragment
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_pp_marketing.bottomsheet.ZalvaraLivePaymentInfoBottomSheet
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_premium_pitch.fragment.ZalvaraLivePremiumPitchBottomSheetFragment
import com.zalvara.android.ui.payment.pp1_plans.PaymentPlansActivity
import com.zalvara.android.ui.profile.detail.data.GenderEnum
import com.zalvara.android.zalvara_live.presentation.share_feedback.ShareFeedbackBottomSheetDialog
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import viewmodel.ShaadiLiveStoppageViewModel

/**
 * Each test uses the app's shared dependency graph, so tracker events and preferences written in
 * one test are visible to later reads in that test.
 */
@RunWith(RobolectricTestRunner::class)
class ZalvaraLiveStoppageTest {

    /**
     * Null until the first stoppage call or a test starts one; later stoppage calls in the same
     * test reuse it.
     */
    private var backend: StandInBackend? = null
    /**
     * Every built controller is kept here, so that teardown can destroy screens a test left open.
     */
    private val screens = mutableListOf<ActivityController<ZalvaraLiveStoppageActivity>>()
    /**
     * A getter, so each read returns the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // Skips controllers a test already destroyed itself, such as the join-now screen in the
        // first test, so that no activity is destroyed twice.
        screens.filter { !it.get().isDestroyed }.forEach { it.destroy() }
        backend?.stop()
    }

    /**
     * Builds a stoppage screen of the given type with a fixed start time text of 7:00 pm; live
     * defaults to the bundled live-event JSON and lets a test pass edited data instead.
     */
    private fun stoppage(type: ZalvaraLiveStoppageType, live: String = javaClass.getResource("/backend/zalvara_live.json")!!.readText()): ActivityController<ZalvaraLiveStoppageActivity> {
        // Puts the live data in as the first key of the app data by replacing its first brace, so
        // the data {"x":1} becomes {"zalvaraLive": <live>,"x":1}; only the first call in a test
        // starts the backend, so later calls ignore their live argument.
        if (backend == null) backend = TestApp.startBackend(TestApp.data().replaceFirst("{", "{\"zalvaraLive\": $live,"))
        val intent = Intent(app, ZalvaraLiveStoppageActivity::class.java)
            .putExtra("STOPPAGE_VISIBILITY_STATE", type).putExtra("EVENT_START_TIME", "7:00 pm")
        // setup() takes the activity through create, start and resume, and the controller is
        // recorded for teardown.
        return Robolectric.buildActivity(ZalvaraLiveStoppageActivity::class.java, intent).setup().also { screens += it }
    }

    /**
     * Finds the view by id and clicks it; this throws if the current layout does not have that id.
     */
    private fun FragmentActivity.click(id: Int) = findViewById<android.view.View>(id).performClick()

    /**
     * Reads the title of every posted notification; the !! makes a notification without a title
     * string fail the test.
     */
    private fun notifications(): List<String> = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        .allNotifications.map { it.extras.getString(Notification.EXTRA_TITLE)!! }

    /**
     * Builds a fresh view-model over the shared preferences just to read the saved metadata; its
     * second argument throws when called, so the read passes only if stoppageMetadata does not
     * invoke it.
     */
    private fun stoppageMetadata() = ShaadiLiveStoppageViewModel(DependencyGraph.prefs, { error("") }, DependencyGraph.trackerManager).stoppageMetadata()

    @Test
    fun joinNowShowsBenefitsJoinsTheEventAfterPermissionsRemindsOnNotInterestedAndReportsItSeen() {
        // The first of three join-now screens in this test: join, then close, then not interested.
        val join = stoppage(ZalvaraLiveStoppageType.JoinNow)
        val activity = join.get()
        // The benefits text comes from loaded data, so the test waits for it before checking the
        // illustration.
        waitUntil { TestApp.texts(activity.window.decorView).contains("5 Minute Video Meetings") }
        // Either illustration is accepted, because which one is shown depends on the member's
        // stored gender.
        assertTrue(shadowOf(activity.findViewById<ImageView>(R.id.live_illustration).drawable).createdFromResId in setOf(R.drawable.ic_live_man, R.drawable.ic_live_woman))
        assertTrue(DependencyGraph.trackerManager.events.any { it["event_type"] == "zalvara_live_join_now_shown" })
        // Granting all three permissions first lets the join button go straight to the event, with
        // no permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE)
        activity.click(R.id.join_now_button)
        // The screen finishes itself once it has started the event.
        waitUntil { activity.isFinishing }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ZalvaraLiveEventActivity::class.java.name, started.component?.className)
        // Event 11 comes from the bundled live data.
        assertEquals("11", started.getParcelableExtra<ZalvaraLiveEventData>("event_params")!!.eventId)
        // The screen is destroyed before the metadata is read, and teardown then skips this
        // controller.
        join.pause().stop().destroy()
        // The join-now screen records that it was shown, and a new view-model reads that back.
        assertTrue(stoppageMetadata()!!.hasJoinNowStoppageShown)

        val close = stoppage(ZalvaraLiveStoppageType.JoinNow).get()
        close.click(R.id.close_button)
        waitUntil { close.isFinishing }
        // Closing the screen posts no reminder notification.
        assertEquals(emptyList<String>(), notifications())
        val notInterested = stoppage(ZalvaraLiveStoppageType.JoinNow).get()
        notInterested.click(R.id.not_interested_button)
        waitUntil { notInterested.isFinishing }
        // Not interested posts exactly one notification, with the not-interested title.
        assertEquals(listOf(app.getString(R.string.zalvara_live_stoppage_fyi_not_interested_title)), notifications())
    }

    @Test
    fun fyiShowsTheStartTimeAndEachAnswerPostsItsNotificationAndCloses() {
        // Close posts nothing (null), interested posts the confirmation title and not interested
        // posts the not-interested title, matched to the three buttons by position.
        val expected = listOf(null, R.string.zalvara_live_stoppage_fyi_confirmation_title, R.string.zalvara_live_stoppage_fyi_not_interested_title)
        // All three screens in this loop share the one backend started by the first of them.
        listOf(R.id.image_view_close, R.id.button_interested, R.id.button_n_i).zip(expected).forEach { (button, title) ->
            (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
            val activity = stoppage(ZalvaraLiveStoppageType.FYI).get()
            assertTrue(TestApp.texts(activity.window.decorView).contains("Zalvara Live starts at 7:00 pm"))
            activity.click(button)
            waitUntil { activity.isFinishing }
            // listOfNotNull turns the close round's null title into an empty list.
            assertEquals(listOfNotNull(title?.let(app::getString)), notifications())
        }
        // After any of these answers the FYI screen is recorded as shown.
        assertTrue(stoppageMetadata()!!.hasFYIStoppageShown)
    }

    @Test
    fun goingToTheBackgroundBeforeTheEventPostsTheReminderOnce() {
        // The test moves the process lifecycle by hand through its registry so that it stands for
        // the app going to the background and coming back.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.currentState = Lifecycle.State.RESUMED
        // The observer count from before the screen opens is the baseline; the closing check
        // requires the screen to leave behind no process observer.
        val others = process.observerCount
        val controller = stoppage(ZalvaraLiveStoppageType.FYI)
        // The screen stops but is not destroyed, so any process observer it added is still
        // registered when the process goes to the background.
        controller.pause().stop()
        // Moving to CREATED sends the background event that should post the reminder.
        process.currentState = Lifecycle.State.CREATED
        waitUntil { notifications().isNotEmpty() }
        process.currentState = Lifecycle.State.RESUMED
        // A second trip to the background and back must not post the reminder again.
        process.currentState = Lifecycle.State.CREATED
        waitUntil { true }
        // Exactly one notification, with the FYI title, shows the reminder fired once.
        assertEquals(listOf(app.getString(R.string.zalvara_live_stoppage_fyi_title)), notifications())
        assertEquals(others, process.observerCount)
        // The process lifecycle is shared by the whole process, so it is put back to resumed for
        // the tests that follow.
        process.currentState = Lifecycle.State.RESUMED // the app's process outlives this test
    }

    @Test
    fun aCalledOffEventPostsNoReminderAndJoinNowDoesNotOpenIt() {
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.currentState = Lifecycle.State.RESUMED
        // Only the first "scheduled" in the data is changed to "cancelled", which per the trailing
        // note is event 11.
        val cancelled = javaClass.getResource("/backend/zalvara_live.json")!!.readText().replaceFirst("\"scheduled\"", "\"cancelled\"") // event 11, accepted
        // Passing the edited data is the first stoppage call in this test, so the backend starts
        // with the cancelled event.
        stoppage(ZalvaraLiveStoppageType.FYI, cancelled).pause().stop()
        // The request count at this point lets the wait below look only at requests made after the
        // app goes to the background.
        val asked = backend!!.requests.size
        process.currentState = Lifecycle.State.CREATED
        // Going to the background makes the stoppage fetch the events again before deciding on a
        // reminder, and this waits for that fetch.
        waitUntil { backend!!.requests.drop(asked).any { it.endsWith("/events") } }
        process.currentState = Lifecycle.State.RESUMED
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE)
        val join = stoppage(ZalvaraLiveStoppageType.JoinNow).get()
        waitUntil { TestApp.texts(join.window.decorView).contains("5 Minute Video Meetings") }
        join.click(R.id.join_now_button)
        // Waits for either result, an event screen starting or an alert dialog, so that the wrong
        // result also ends the wait instead of leaving it to run out.
        waitUntil { shadowOf(join).peekNextStartedActivity() != null || org.robolectric.shadows.ShadowDialog.getLatestDialog() is androidx.appcompat.app.AlertDialog }
        // No activity may start for an event that was called off.
        assertEquals(null, shadowOf(join).nextStartedActivity)
        // The fetch found the event cancelled, so no reminder was posted.
        assertEquals(emptyList<String>(), notifications())
    }

    @Test
    fun sheetsAskWhyAPastEventWasMissedExplainPaidEventsPitchPremiumAndAskForFeedback() {
        // These sheets need only the default data, so this test starts the backend directly.
        TestApp.startBackend().also { backend = it }
        val main = TestApp.launchMain()
        // Shows any dialog fragment on the main activity without a tag and waits until its view
        // exists, then returns the same fragment so that calls can be chained.
        fun <T : DialogFragment> T.shown() = also { show(main.supportFragmentManager, null); waitUntil { view != null } }

        var submitted = false
        // The callback only sets a flag, so that the test can see that the submit reached it.
        val reasons = ZalvaraLivePastReasonsSubmissionBottomSheetFragment.newInstance(12, ZalvaraLiveEventCardReferrer.MY_ZALVARA_WIDGET) { submitted = true }.shown()
        // The radio button for the free-text reason is found by its tag.
        val other = reasons.requireView().findViewWithTag<RadioButton>("Other")
        assertEquals(listOf("Something came up at my end?", "Didn't like the concept", "Not my preferred time slot", "Other"),
            TestApp.texts(reasons.binding.radioButtonContainer))
        other.performClick()
        // Picking Other shows the text field for a typed reason.
        assertTrue(reasons.binding.etOtherReason.isShown)
        reasons.binding.otherReasonEditText.setText("Too late for me")
        reasons.requireView().findViewById<android.view.View>(R.id.submit_button).performClick()
        // The toast repeats the typed reason, which shows that the free text was what got
        // submitted.
        assertEquals("Too late for me", ShadowToast.getTextOfLatestToast())
        assertTrue(submitted)

        val clicks = mutableListOf<String>()
        // The payment-info sheet is shown once per button, and each button must report its own
        // event name through the sheet's callback.
        listOf(R.id.btn_confirm to "zalvara_live_payment_info_confirm", R.id.iv_close to "zalvara_live_payment_info_cross_clicked").forEach { (button, event) ->
            val info = ZalvaraLivePaymentInfoBottomSheet { clicks += it }.shown()
            waitUntil { TestApp.texts(info.requireView()).contains("5 Minute Meetings with each Match") }
            // Gender is read from preferences to pick the illustration the sheet should show.
            val female = DependencyGraph.prefs.getGender() == GenderEnum.FEMALE
            assertEquals(if (female) R.drawable.ic_female_ill else R.drawable.gift_box, shadowOf(info.binding.ivIllustration.drawable).createdFromResId)
            info.requireView().findViewById<android.view.View>(button).performClick()
            // Either flag means that the sheet has started closing or has closed.
            waitUntil { info.isRemoving || !info.isAdded }
            assertEquals(event, clicks.last())
        }

        var opened = false
        // The upgrade button must open payment plans with the source passed to newInstance and
        // also call the sheet's callback.
        ZalvaraLivePremiumPitchBottomSheetFragment.newInstance("zalvara_live_premium_pitch") { opened = true }.shown().binding.upgradeButton.performClick()
        val payment = shadowOf(main).nextStartedActivity
        assertEquals(PaymentPlansActivity::class.java.name, payment.component?.className)
        assertEquals("zalvara_live_premium_pitch", payment.getStringExtra("source"))
        assertTrue(opened)

        // The counters are not reset between rounds, so each round's expected pair is the running
        // total of both counters.
        var later = 0
        var shared = 0
        fun feedback() = ShareFeedbackBottomSheetDialog().apply { primaryAction = { shared++ }; secondaryAction = { later++ } }.shown()
        // Primary raises shared to 1; secondary then raises later to 1; a cancel with no button
        // raises later to 2, so dismissing counts the same as the secondary button.
        listOf(R.id.btn_primary to listOf(1, 0), R.id.btn_secondary to listOf(1, 1), null to listOf(1, 2)).forEach { (button, counts) ->
            val feedback = feedback()
            button?.let { feedback.requireView().findViewById<android.view.View>(it).performClick() } ?: feedback.requireDialog().cancel() // swiped away: "Later"
            waitUntil { !feedback.isAdded }
            // The pair is compared as shared first, later second.
            assertEquals(counts, listOf(shared, later))
        }
    }
}
