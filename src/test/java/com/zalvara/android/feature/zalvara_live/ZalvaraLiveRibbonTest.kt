package com.zalvara.android.feature.zalvara_live

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event.activity.ZalvaraLiveEventActivity
import com.zalvara.android.ui.profile.photo_album.AlbumActivity
import com.zalvara.android.zalvara_live.presentation.zalvara_live_ribbon.ZalvaraLiveRibbonView
import com.zalvara.kmm.zalvara_live.domain.usecase.zalvara_live_tracking.ZalvaraLiveEndStateReferrer
import di.DependencyGraph
import liveservice.ShaadiLiveService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sdk.ShaadiLiveSdkManager

/** The live-event ribbon over a screen of the app (nothing in the app hosts it yet). */
@RunWith(RobolectricTestRunner::class)
class ZalvaraLiveRibbonTest {

    @After
    fun leaveEvent() = ShaadiLiveSdkManager.leaveEvent()

    @Test
    fun ribbonShowsWhileInEventAndTapReturnsToIt() {
        val app = RuntimeEnvironment.getApplication()
        val binder = Robolectric.setupService(ShaadiLiveService::class.java).onBind(null)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, ShaadiLiveService::class.java), binder)
        val host = Robolectric.buildActivity(AlbumActivity::class.java).setup()
        val ribbon = ZalvaraLiveRibbonView(host.get())
        host.get().setContentView(ribbon)
        ribbon.attachToActivity(ZalvaraLiveEndStateReferrer.IN_APP_STRIP, host.get())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, ribbon.visibility)

        // The member joins an event; the ribbon binds to the SDK's service on the next resume.
        ShaadiLiveSdkManager.joinEvent("Diwali Meet", bundleOf("event_id" to "7"))
        host.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, ribbon.visibility)
        assertEquals("You are in Diwali Meet: tap to return", ribbon.text.toString())

        ribbon.performClick()
        val started = shadowOf(host.get()).nextStartedActivity
        assertEquals(ZalvaraLiveEventActivity::class.java.name, started.component?.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP, started.flags)
        assertEquals("7", started.getStringExtra("event_id"))
        assertEquals(
            mapOf("event_type" to "call_in_app_strip_clicked", "event_id" to "7", "referrer" to "in_app_strip"),
            DependencyGraph.trackerManager.events.last()
        )

        ShaadiLiveSdkManager.leaveEvent()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, ribbon.visibility)
    }
}
