/*
 * Tests the bundled MoEngage SDK code: message cards shown in a card list, and the geofence
 * campaign sync. card builds a card from an image, an HTML header, a message and a button widget,
 * and show puts two such cards into a RecyclerView inside a bare activity. assertCardThenDelete
 * checks the first card's widgets and then deletes it with a long press. Native graphics mode
 * makes PNG decoding and bitmap scaling give real pixel sizes. The geofence test follows the alarm
 * receiver into LocationIntentService and then the job service, and reads the stored location from
 * shared preferences.
 */
package com.moengage

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cardlist.CardListAdapter
import cardmodel.Action
import cardmodel.Card
import cardmodel.CardState
import cardmodel.CardStatus
import cardmodel.CardWidget
import cardmodel.Container
import cardmodel.Template
import com.moengage.cards.R
import com.moengage.cards.model.enums.WidgetType
import com.moengage.cards.ui.adapter.sdkdefault.DefaultCardAdapter
import com.moengage.geofence.internal.CampaignSyncAlarm
import com.moengage.geofence.internal.CampaignSyncJob
import com.moengage.geofence.internal.GeofenceManager
import com.moengage.geofence.internal.LocationIntentService
import com.zalvara.android.TestApp.waitUntil
import imageloader.CardImageLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** The bundled SDK files: the message cards in their card list, and the geofence campaign sync. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SdkFilesTest {
    /**
     * Built through setup, so the activity is already resumed before any test uses it.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** A 200x100 PNG, the cards' image. */
    private val png = File.createTempFile("card", ".png").apply {
        // Writes a real 200x100 PNG to a temporary file; its file URI becomes the image widget's
        // content. The 2:1 shape is why displayed heights are half the width.
        outputStream().use { Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }.toURI().toString()

    /**
     * The widget ids 0 to 3 match the order in which the card view shows them. The header's bold
     * tags are expected to be rendered, leaving "Header <id>" as plain text.
     */
    private fun card(id: String, type: String, pinned: Boolean, message: String = "Message $id") = Card(
        id,
        Template(type, listOf(Container(listOf(
            CardWidget(png, 0, WidgetType.IMAGE),
            CardWidget("<b>Header $id</b>", 1, WidgetType.TEXT),
            CardWidget(message, 2, WidgetType.TEXT),
            CardWidget("Open $id", 3, WidgetType.BUTTON, listOf(Action("https://example.com/$id")))
        ), emptyList()))),
        CardState(pinned, CardStatus(false), 1_700_000_000L)
    )

    /** Shows two cards of [type] in the card list, the first one pinned; returns the list and the first card's view. */
    private fun show(type: String): Pair<CardListAdapter, View> {
        // Card "a" is pinned and card "b" is not.
        val list = CardListAdapter(mutableListOf(card("a", type, true), card("b", type, false)), DefaultCardAdapter(activity, CardImageLoader()))
        val cards = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); adapter = list }
        activity.setContentView(cards)
        // Idling lays out the RecyclerView, so getChildAt(0) is the bound view of card "a".
        ShadowLooper.idleMainLooper()
        return list to cards.getChildAt(0)
    }

    /** The widgets of card "a" are on [view]; a long press asks to delete and choosing it drops the card. */
    private fun assertCardThenDelete(list: CardListAdapter, view: View) {
        fun text(id: Int) = view.findViewById<TextView>(id).text.toString()
        assertEquals(listOf("Header a", "Message a", "Open a"), listOf(text(R.id.header), text(R.id.message), text(R.id.ctaButton)))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.ctaButton).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.imageView).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.pin).visibility)
        // performLongClick returns true only when a listener handled the press.
        assertTrue(view.performLongClick())
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Delete", dialog.listView.adapter.getItem(0))
        // Choosing Delete must remove card "a" from the adapter's cards and from its count.
        shadowOf(dialog).clickOnItem(0)
        assertEquals(listOf("b"), list.cards.map { it.id })
        assertEquals(1, list.itemCount)
    }

    @Test
    fun basicCardShowsItsWidgetsAndALongPressDeletesIt() {
        val (list, view) = show("basic")
        assertCardThenDelete(list, view)
    }

    @Test
    fun illustrationCardShowsThePinAndAnImageSizedFromItsAspect() {
        // Removes the active network, so this card is shown while offline.
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val (list, view) = show("illustration")
        val image = view.findViewById<ImageView>(R.id.imageView)
        // The expected width is the screen width minus an 8 dp margin on each side. For example,
        // 320 px at density 1 gives 304 px, and the 2:1 image then needs 152 px of height.
        val width = activity.resources.displayMetrics.let { it.widthPixels - 2 * (8 * it.density).toInt() }
        assertEquals(width to width / 2, image.layoutParams.width to image.layoutParams.height)
        // The image loads asynchronously, so the test waits until the drawable's bitmap has been
        // scaled to the full width.
        waitUntil { (image.drawable as? BitmapDrawable)?.bitmap?.width == width }
        assertEquals(width / 2, (image.drawable as BitmapDrawable).bitmap.height)
        assertCardThenDelete(list, view)
    }

    @Test
    fun basicCardWithoutAMessageHidesTheMessageItsRecycledViewShowed() {
        val (list, view) = show("basic")
        val cards = view.parent as RecyclerView
        val shown = listOf(cards.getChildAt(0), cards.getChildAt(1))
        // Replacing card 0 with one whose message is empty and notifying forces a rebind. The
        // message must be hidden and not left over from the earlier binding.
        list.cards[0] = card("c", "basic", false, message = "")
        list.notifyDataSetChanged()
        ShadowLooper.idleMainLooper()
        val rebound = cards.getChildAt(0)
        // The rebound view has to be one of the views shown earlier, which proves it was recycled.
        assertTrue(rebound in shown)
        assertEquals("Header c", rebound.findViewById<TextView>(R.id.header).text.toString())
        assertEquals(View.GONE, rebound.findViewById<View>(R.id.message).visibility)
    }

    @Test
    fun illustrationCardWhileOnlineShowsItsStillImage() {
        // Robolectric's default network is connected, so this case runs online.
        assertTrue(activity.getSystemService(ConnectivityManager::class.java).activeNetworkInfo!!.isConnected)
        val image = show("illustration").second.findViewById<ImageView>(R.id.imageView)
        val width = activity.resources.displayMetrics.let { it.widthPixels - 2 * (8 * it.density).toInt() }
        waitUntil { (image.drawable as? BitmapDrawable)?.bitmap?.width == width }
        assertEquals(width / 2, (image.drawable as BitmapDrawable).bitmap.height)
    }

    @Test
    fun geofenceSyncRunsFromTheAlarmThroughTheLocationServiceAndFromTheJobService() {
        val app = RuntimeEnvironment.getApplication()
        // The job service must be protected by BIND_JOB_SERVICE. getReceiverInfo throws when the
        // alarm receiver is not declared.
        assertEquals(Manifest.permission.BIND_JOB_SERVICE, app.packageManager.getServiceInfo(ComponentName(app, CampaignSyncJob::class.java), 0).permission)
        app.packageManager.getReceiverInfo(ComponentName(app, CampaignSyncAlarm::class.java), 0)
        // Fine location is granted and a GPS fix is simulated, so the location service has a
        // position to store.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 19.07; longitude = 72.87; time = 1 })
        val prefs = app.getSharedPreferences(GeofenceManager.PREFS, 0)

        // The alarm receiver must start LocationIntentService, which is then run by hand. It
        // stores the latitude and longitude joined by a comma.
        CampaignSyncAlarm().onReceive(app, Intent())
        val started = shadowOf(app).nextStartedService
        assertEquals(LocationIntentService::class.java.name, started.component!!.className)
        Robolectric.buildIntentService(LocationIntentService::class.java, started).create().startCommand(0, 1)
        waitUntil { prefs.getString("last_sync_location", null) == "19.07,72.87" }

        // Clears the preferences, so the value checked afterwards can only come from the job.
        prefs.edit().clear().commit()
        val job = Robolectric.buildService(CampaignSyncJob::class.java).create().get()
        // onStartJob returning true means the work goes on after the call returns. The job must
        // then finish without asking to be rescheduled.
        assertTrue(job.onStartJob(null))
        waitUntil { shadowOf(job).isJobFinished }
        assertFalse(shadowOf(job).isRescheduleNeeded)
        assertEquals("19.07,72.87", prefs.getString("last_sync_location", null))
    }
}
