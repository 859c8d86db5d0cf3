/*
 * Checks the live-event ribbon on the home screen across one join and leave cycle. The SDK's
 * service binder is registered with the application so that binding reaches it, and then the main
 * activity is built. The ribbon starts hidden, shows the event after a join and a resume, and
 * opens the event screen when tapped. It hides again when the member leaves. Each check first
 * idles the main looper so that posted updates have run.
 */
package com.zalvara.android.feature.zalvara_live

import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event.activity.ZalvaraLiveEventActivity
import com.odiashaadi.android.R
import com.zalvara.android.ui.main.MainActivity
import com.zalvara.android.zalvara_live.presentation.zalvara_live_ribbon.ZalvaraLiveRibbonView
import di.DependencyGraph
import kotlin.math.roundToInt
import liveservice.ShaadiLiveService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sdk.ShaadiLiveSdkManager

/** The live-event ribbon over the home screen. */
@RunWith(RobolectricTestRunner::class)
class ZalvaraLiveRibbonTest {

    /**
     * The SDK manager is called without an instance and so keeps its state across tests; leaving
     * here stops a joined event from reaching the next test.
     */
    @After
    fun leaveEvent() = ShaadiLiveSdkManager.leaveEvent()

    @Test
    fun ribbonShowsWhileInEventAndTapReturnsToIt() {
        val app = RuntimeEnvironment.getApplication()
        // Creates the service with Robolectric and keeps the binder its onBind returns for null,
        // to hand to the shadow below.
        val binder = Robolectric.setupService(ShaadiLiveService::class.java).onBind(null)
        // Robolectric only delivers a binder to bindService if one is registered for that
        // component, so any bind the ribbon makes to this service receives the binder created
        // above.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, ShaadiLiveService::class.java), binder)
        val host = Robolectric.buildActivity(MainActivity::class.java).setup()
        val ribbon = host.get().findViewById<ZalvaraLiveRibbonView>(R.id.zalvara_live_ribbon)
        // Runs the work the setup posted to the main looper, so the visibility check sees the
        // settled state and not the state straight after inflation.
        shadowOf(Looper.getMainLooper()).idle()
        // No event has been joined yet, so the ribbon must not take any space.
        assertEquals(View.GONE, ribbon.visibility)
        // Styled when attached: white text, 6 dp padding.
        assertEquals(listOf(Color.WHITE, (6 * ribbon.resources.displayMetrics.density).roundToInt()), listOf(ribbon.currentTextColor, ribbon.paddingTop))

        // The member joins an event; the ribbon binds to the SDK's service on the next resume.
        ShaadiLiveSdkManager.joinEvent("Diwali Meet", bundleOf("event_id" to "7"))
        host.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        // The text is built from the event name passed to joinEvent.
        assertEquals(View.VISIBLE, ribbon.visibility)
        assertEquals("You are in Diwali Meet: tap to return", ribbon.text.toString())

        // The tap must start the event activity, pass the event id from the join bundle and log
        // one tracking event.
        ribbon.performClick()
        val started = shadowOf(host.get()).nextStartedActivity
        assertEquals(ZalvaraLiveEventActivity::class.java.name, started.component?.className)
        // Compares the whole flag set, so the intent must carry exactly these two flags and no
        // others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP, started.flags)
        assertEquals("7", started.getStringExtra("event_id"))
        // Only the last tracked event is compared, and it must carry the same event id of 7 with
        // the strip as referrer.
        assertEquals(
            mapOf("event_type" to "call_in_app_strip_clicked", "event_id" to "7", "referrer" to "in_app_strip"),
            DependencyGraph.trackerManager.events.last()
        )

        // Leaving is the same call the @After runs; doing it here lets the hide be checked while
        // the activity is still alive.
        ShaadiLiveSdkManager.leaveEvent()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, ribbon.visibility)

        // Asking whether it is attached styles nothing again.
        ribbon.setPadding(0, 0, 0, 0)
        assertTrue(ribbon.isAttachedToWindow)
        // Padding was reset to 0 just above and is still 0, so the 6 dp styling checked earlier
        // ran once at attach and not on every attachment query.
        assertEquals(0, ribbon.paddingTop)
    }
}
