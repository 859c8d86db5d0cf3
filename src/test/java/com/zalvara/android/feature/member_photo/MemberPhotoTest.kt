/*
 * Robolectric tests of the member photo screens: the grid and its refresh, gallery uploads run by
 * WorkManager with a retry screen on failure, the privacy dialog, the full-screen carousel,
 * configuration changes, the registration step, the add-photo prompt sheet and FileRepository's
 * URIs. Every test must call start first, because it sets up the backend that tearDown stops.
 * start builds the member data, starts StandInBackend, fills in the photos and installs a fresh
 * WorkManager. Tests drive the UI, wait with waitFor on the main looper, and check what the
 * backend recorded in requests and actions.
 */
package com.zalvara.android.feature.member_photo

import android.app.Activity
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.RadioButton
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.StandInBackend
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.odiashaadi.android.R
import com.zalvara.android.TestApp
import com.zalvara.android.feature.member_photo.presentation.member_photo.activity.MemberPhotoActivity
import com.zalvara.android.feature.member_photo.presentation.member_photo.fragment.MemberPhotoFragment
import com.zalvara.android.feature.member_photo.presentation.member_photo_full_screen_carousel.fragment.MemberPhotoFullScreenCarouselActivity
import com.zalvara.android.feature.member_photo.presentation.member_photo_full_screen_carousel.fragment.MemberPhotoFullScreenCarouselFragment
import com.zalvara.android.ui.contextual_photo.ui.ContextualPhotoBottomSheet
import com.zalvara.android.ui.photo.common.RetryPhotoUploadActivity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import org.robolectric.shadows.ShadowNetworkCapabilities
import com.zalvara.android.utils.BroadcastToUpdatePhotoCount2
import com.zalvara.android.utils.FileRepository
import com.zalvara.android.utils.ZalvaraUtils
import com.zalvara.android.ui.profile.photo_album.AlbumActivity
import di.DependencyGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MemberPhotoTest {

    private lateinit var backend: StandInBackend
    /**
     * A getter, so every use returns the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = backend.stop()

    private fun start(vararg photos: Pair<String, String>) {
        // FileProvider keeps the paths of the first app it served; each test's app has its own files folder.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // Parsed into a mutable object so that the member entry can be replaced before the backend
        // starts.
        val data = JsonParser.parseString(TestApp.data()).asJsonObject
        // Photo limit 5, a coming_soon flag, and privacy with "all" selected out of two options
        // whose labels the privacy test checks.
        data.add("member", JsonParser.parseString("""{"photoLimit": 5, "flags": {"coming_soon": true},
            "photoPrivacy": {"selected": "all", "editable": true, "options": [{"label": "Visible to all (Recommended)", "value": "all"},
                {"label": "Visible to members I like", "value": "liked"}]}}"""))
        backend = TestApp.startBackend(data.toString())
        // Called after start so the photos land in backend.member. Tests call setPhotos again
        // later to change the list before a refresh.
        setPhotos(*photos)
        // WorkManager is one per process: each test's app gets its own, on a database of its own.
        val config = (app as Configuration.Provider).workManagerConfiguration
        // setDelegate replaces the process-wide instance, so WorkManager.getInstance returns one
        // built on this test's app and configuration.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor), true))
    }

    /** The device's network comes up (validated), which WorkManager waits for to run the uploads. */
    private fun networkUp() = app.getSystemService(ConnectivityManager::class.java).let { cm ->
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().apply {
            // Only the currently active network gets these capabilities.
            shadowOf(this).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(this).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
    }

    /**
     * Replaces the whole photos array, and an empty call leaves an empty list. Example: ("ph1",
     * "APPROVED") gives photoId ph1, imageUrl <baseUrl>images/ph1.jpg and deletable true.
     */
    private fun setPhotos(vararg photos: Pair<String, String>) = backend.member.add("photos", JsonArray().apply {
        photos.forEach { (id, status) -> add(JsonParser.parseString("""{"photoId": "$id", "imageUrl": "${backend.baseUrl}images/$id.jpg", "approvalStatus": "$status", "deletable": true}""")) }
    })

    /**
     * Returns the controller rather than the activity, so tests can recreate it.
     */
    private fun turnable(vararg extras: Pair<String, Any?>) =
        Robolectric.buildActivity(MemberPhotoActivity::class.java, MemberPhotoActivity.intent(app, *extras)).setup()

    private fun open(vararg extras: Pair<String, Any?>): MemberPhotoActivity = turnable(*extras).get()

    /**
     * Assumes the activity's first fragment is the photo fragment; otherwise the cast throws.
     */
    private val MemberPhotoActivity.photos get() = supportFragmentManager.fragments.first() as MemberPhotoFragment

    /** Runs the main looper, frames included, until [condition] holds. */
    private fun waitFor(condition: () -> Boolean) = TestApp.waitUntil(3000) {
        // Each pass advances the paused looper clock by 50 ms, so delayed posts and frames run.
        // The whole wait is capped at 3 s of wall time.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        condition()
    }

    /** Taps add photos, then gallery in the picker sheet, and picks an image. */
    private fun addFromGallery(activity: MemberPhotoActivity) {
        activity.photos.binding.uploadButton.performClick()
        // The sheet is added asynchronously, so it is looked up only after it appears under its
        // tag.
        waitFor { activity.photos.childFragmentManager.findFragmentByTag("BottomSheet Fragment") != null }
        val sheet = activity.photos.childFragmentManager.findFragmentByTag("BottomSheet Fragment") as DialogFragment
        waitFor { TestApp.texts(sheet.requireView()).containsAll(listOf("Camera", "Gallery", "Facebook")) }
        // The double-click guard remembers clicks of earlier tests, whose clock ran further: one click, then a pause.
        ZalvaraUtils.isDoubleClicked()
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS)
        sheet.requireView().findViewById<android.view.View>(R.id.gallery).performClick()
        // Runs work posted up to 600 ms after the tap before the started picker is read.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        // Reading the next started activity for result removes it from the shadow's queue.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // Delivers RESULT_OK with a file URI to the activity, matched to the picker's intent.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, pickedImage())
    }

    /** The retry screen that a failed upload opened. */
    private fun retryScreen(): RetryPhotoUploadActivity {
        var started: Intent? = null
        // Each nextStartedActivity call removes one intent, so intents started earlier are dropped
        // until a retry intent shows up.
        waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == RetryPhotoUploadActivity::class.java.name }?.also { started = it } != null }
        // Robolectric records started activities but does not create them, so the retry screen is
        // built from the captured intent.
        return Robolectric.buildActivity(RetryPhotoUploadActivity::class.java, started).setup().get()
    }

    private fun texts(activity: Activity) = TestApp.texts(activity.window.decorView)

    private fun pickedImage(): Intent = Intent().setData(Uri.fromFile(File(app.cacheDir, "pick.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }))

    @Test
    fun myPhotosShowGridSingleAndNoneAndPullToRefreshReloads() {
        start("ph1" to "APPROVED", "ph2" to "AWAITING_APPROVAL")
        val activity = open()
        // Waits for both status labels, since the photos load from the backend after the screen
        // opens.
        waitFor { "Awaiting approval" in texts(activity) && "Profile photo" in texts(activity) }
        // Each tile shows its photo by the address that the backend gives.
        waitFor { backend.requests.containsAll(listOf("/images/ph1.jpg", "/images/ph2.jpg")) }
        assertTrue("Add More Photos" in texts(activity))
        // Reads the private listener by reflection, so a refresh can be triggered without a swipe
        // gesture.
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(activity.photos.binding.swipeRefreshLayout) as SwipeRefreshLayout.OnRefreshListener

        setPhotos("ph1" to "AWAITING_APPROVAL")
        refresh.onRefresh()
        // With only an awaiting photo left, "My Photos" shows and "Profile photo" does not.
        waitFor { texts(activity).containsAll(listOf("Awaiting approval", "My Photos")) && "Profile photo" !in texts(activity) }

        setPhotos()
        refresh.onRefresh()
        // An empty photo list switches the screen to its empty state with an "Add Photos" button.
        waitFor { "You have not added any photos yet" in texts(activity) && "Add Photos" in texts(activity) }
    }

    @Test
    fun addPhotosFromGalleryUploadsInTheBackgroundAndAFailureOpensRetry() {
        start("ph1" to "APPROVED")
        val activity = open()
        waitFor { "Add More Photos" in texts(activity) }
        val counts = mutableListOf<Int>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            // Records the "uploaded" extra of each photo count broadcast, or -1 when it is absent.
            override fun onReceive(context: Context, intent: Intent) { counts += intent.getIntExtra("uploaded", -1) }
        }, android.content.IntentFilter(BroadcastToUpdatePhotoCount2.ACTION))

        addFromGallery(activity)

        // The upload waits for the network, then WorkManager runs it.
        assertEquals(WorkInfo.State.ENQUEUED, WorkManager.getInstance(app).getWorkInfosForUniqueWork("MemberPhotoUploaderServ").get().single().state)
        networkUp()
        // Waits both for the backend to record the upload and for a broadcast carrying count 1.
        waitFor { "me:upload:up1" in backend.actions && 1 in counts }
        // The existing photo plus the uploaded one.
        waitFor { activity.photos.binding.actPhotoSceneRoot.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_photos)?.adapter?.itemCount == 2 }
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        waitFor { notifications.allNotifications.any { shadowOf(it).contentTitle == "Photos uploaded" } }
    }

    @Test
    fun aRefusedUploadOpensRetryWhichSendsItAgainOrGivesItUp() {
        start("ph1" to "APPROVED")
        // The error is placed in the member data before the network comes up, so the upload runs
        // and fails at once.
        backend.member.addProperty("uploadError", 503)
        networkUp()
        val activity = open()
        waitFor { "Add More Photos" in texts(activity) }
        addFromGallery(activity)
        val giveUp = retryScreen()
        // While the retry screen is open, the photo screen shows its in-progress banner.
        waitFor { "Photo uploads still in progress" in texts(activity) }
        giveUp.findViewById<android.view.View>(R.id.btn_give_up).performClick()
        // Checked without waiting: giving up posts the failure notification synchronously within
        // the click.
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.any { shadowOf(it).contentTitle == "Photo upload failed" })
        waitFor { "Add More Photos" in texts(activity) }

        addFromGallery(activity)
        val retry = retryScreen()
        waitFor { "Photo uploads still in progress" in texts(activity) }
        // Removed before retrying, so the second attempt succeeds.
        backend.member.remove("uploadError")
        retry.findViewById<android.view.View>(R.id.btn_retry).performClick()
        waitFor { "me:upload:up1" in backend.actions && "Add More Photos" in texts(activity) }
        // A successful retry also finishes the retry screen.
        assertTrue(retry.isFinishing)
    }

    @Test
    fun photoPrivacySavesTheChosenOptionAlsoAfterATurnAndCancelLeavesIt() {
        start("ph1" to "APPROVED")
        // The controller is kept so the activity can be recreated later in this test.
        val turned = turnable()
        var activity = turned.get()
        // The text must equal this string exactly, trailing space included.
        waitFor { "Visible to all " in texts(activity) }

        fun shownDialog(): DialogFragment {
            // Waits for a dialog whose radio group already holds options, since they are added
            // after the dialog's view exists. The lambdas read the var activity, so they follow a
            // recreated activity.
            waitFor { activity.photos.childFragmentManager.fragments.any { it is DialogFragment && (it.view?.findViewById<android.widget.RadioGroup>(R.id.radio_group)?.childCount ?: 0) > 0 } }
            return activity.photos.childFragmentManager.fragments.first { it is DialogFragment } as DialogFragment
        }
        fun openDialog(): DialogFragment {
            activity.photos.binding.privacySettingLayout.performClick()
            return shownDialog()
        }
        fun options(dialog: Fragment) = dialog.requireView().findViewById<android.widget.RadioGroup>(R.id.radio_group)
            .let { g -> (0 until g.childCount).map { g.getChildAt(it) as RadioButton } }

        var dialog = openDialog()
        assertEquals(listOf("Visible to all (Recommended)", "Visible to members I like"), options(dialog).map { it.text.toString() })
        // The initial check follows the backend's selected value "all".
        assertEquals(listOf(true, false), options(dialog).map { it.isChecked })
        options(dialog)[1].performClick()
        dialog.requireView().findViewById<android.view.View>(R.id.save_button).performClick()
        // Saving sends the chosen value and updates the label on the screen.
        waitFor { "me:photo_privacy:liked" in backend.actions && "Visible to members I like" in texts(activity) }

        dialog = openDialog()
        waitFor { options(dialog)[1].isChecked }
        options(dialog)[0].performClick()
        dialog.requireView().findViewById<android.view.View>(R.id.cancel_button).performClick()
        waitFor { activity.photos.childFragmentManager.fragments.none { it is DialogFragment } }
        // Cancel sends nothing, so only the earlier save was recorded.
        assertEquals(1, backend.actions.count { it.startsWith("me:photo_privacy") })
        assertTrue("Visible to members I like" in texts(activity))

        // Turned while the dialog is open, the restored dialog's save still shows on the screen.
        openDialog()
        // recreate destroys and rebuilds the activity, and the dialog is restored by the fragment
        // manager rather than opened again.
        turned.recreate()
        // The old instance is destroyed, so the new one must be used from here on.
        activity = turned.get()
        dialog = shownDialog()
        options(dialog)[0].performClick()
        dialog.requireView().findViewById<android.view.View>(R.id.save_button).performClick()
        waitFor { "me:photo_privacy:all" in backend.actions && "Visible to all " in texts(activity) }
    }

    @Test
    fun carouselMakesProfilePhotoAndDeletesAndTheListRefreshesOnReturn() {
        start("ph1" to "APPROVED", "ph2" to "APPROVED", "ph3" to "AWAITING_APPROVAL")
        val activity = open()
        val grid = { activity.photos.binding.actPhotoSceneRoot.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_photos) }
        // Waits until the first tile is bound before tapping it.
        waitFor { grid()?.findViewHolderForAdapterPosition(0) != null }
        grid()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MemberPhotoFullScreenCarouselActivity::class.java.name, started.intent.component?.className)

        // Built from the captured intent, because Robolectric does not start it.
        val carousel = Robolectric.buildActivity(MemberPhotoFullScreenCarouselActivity::class.java, started.intent).setup().get()
        val page = carousel.supportFragmentManager.fragments.first() as MemberPhotoFullScreenCarouselFragment
        // All three photos become pages, including the one awaiting approval.
        waitFor { page.binding.viewPager.adapter?.itemCount == 3 }
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        page.binding.viewPager.currentItem = 1
        waitFor { page.binding.viewConnect.cbMakeProfile.isShown }
        // Ticking the box on the second page sets ph2 as the profile photo; the pager then goes
        // back to page 0 and the activity's result becomes RESULT_OK.
        page.binding.viewConnect.cbMakeProfile.isChecked = true
        waitFor { "me:profile_photo:ph2" in backend.actions && page.binding.viewPager.currentItem == 0 }
        assertEquals(Activity.RESULT_OK, shadowOf(carousel).resultCode)

        page.binding.viewPager.currentItem = 1
        waitFor { page.binding.viewPager.currentItem == 1 }
        // The expected delete action names ph1, so after the profile change ph1 is on page 1.
        page.binding.ibDeletePhoto.performClick()
        // Confirms deletion on the confirmation dialog's positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Completion is signalled by a second AlertDialog replacing the confirmation.
        waitFor { "me:delete:ph1" in backend.actions && ShadowDialog.getLatestDialog() is androidx.appcompat.app.AlertDialog }
        assertEquals("Your Album Photo has been removed", ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(android.R.id.message).text.toString())

        // Hands the carousel's result back to the list activity, which reloads the grid without
        // the deleted photo.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
        waitFor { grid()?.adapter?.itemCount == 2 }
    }

    @Test
    fun photosAndCarouselTurnedShowOneEach() {
        start("ph1" to "APPROVED", "ph2" to "APPROVED")
        val turned = turnable()
        waitFor { "Profile photo" in texts(turned.get()) }
        turned.recreate()
        val activity = turned.get()
        // The restored activity holds only the restored photo fragment; no second copy is added.
        assertEquals(1, activity.supportFragmentManager.fragments.size)
        waitFor { "Profile photo" in texts(activity) }
        val grid = { activity.photos.binding.actPhotoSceneRoot.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_photos) }
        waitFor { grid()?.findViewHolderForAdapterPosition(0) != null }
        grid()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val carousel = Robolectric.buildActivity(MemberPhotoFullScreenCarouselActivity::class.java, shadowOf(activity).nextStartedActivityForResult.intent).setup()
        carousel.recreate()
        val pages = carousel.get().supportFragmentManager.fragments.filterIsInstance<MemberPhotoFullScreenCarouselFragment>()
        // The same holds for the carousel: after recreate there is one page fragment.
        assertEquals(1, pages.size)
        waitFor { pages.single().binding.viewPager.adapter?.itemCount == 2 && pages.single().requireView().isShown }
    }

    @Test
    fun aSelectionOpensItsPickerOnceAndTheScreenComesBackFromTheBackStack() {
        start("ph1" to "APPROVED")
        // Selection 2 opens the picker as soon as the activity is created.
        val activity = open("INTENT_SELECTION" to 2)
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).nextStartedActivityForResult.intent.action)
        waitFor { "Profile photo" in texts(activity) }
        val photos = activity.photos
        // Replacing the photo fragment and adding the change to the back stack destroys its view
        // but keeps the fragment.
        activity.supportFragmentManager.beginTransaction().replace(photos.id, Fragment()).addToBackStack(null).commit()
        waitFor { photos.view == null }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { photos.view != null && "Profile photo" in texts(activity) }
        // Rebuilding the view after the back press does not launch the picker a second time.
        assertEquals(null, shadowOf(activity).nextStartedActivityForResult)
        // Add photos opens one picker sheet.
        photos.binding.uploadButton.performClick()
        waitFor { photos.childFragmentManager.findFragmentByTag("BottomSheet Fragment") != null }
        // One tap adds exactly one sheet under the tag.
        assertEquals(1, photos.childFragmentManager.fragments.count { it.tag == "BottomSheet Fragment" })
    }

    @Test
    fun registrationPhotoStepOpensThePickerAtOnceAndReturnsOk() {
        start()
        // In registration the picker opens at once, without the photo list.
        val activity = open("IS_REGISTRATION" to true, "INTENT_SELECTION" to 2)
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, pickedImage())
        // Returning an image finishes the activity at once with RESULT_OK, before any looper run.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun addPhotoPromptShowsTheOtherProfileAndStartsTheUploadFlow() {
        start()
        // Any AppCompat activity can host the sheet; here the album screen is used.
        val host = Robolectric.buildActivity(AlbumActivity::class.java).setup().get()
        // An empty fragment added without a container, so the sheet lives in its child fragment
        // manager.
        val page = Fragment()
        host.supportFragmentManager.beginTransaction().add(page, "page").commitNow()
        ContextualPhotoBottomSheet().apply {
            arguments = Bundle().apply { putBoolean("compat_mode", true); putString("evtref", "evt"); putString("display_name", "Asha"); putString("url", ""); putString("gender", "female") }
        }.show(page.childFragmentManager, "contextual_photo")
        // Returns false until the sheet's view exists, then waits for the name text.
        waitFor { "Asha" in TestApp.texts(page.childFragmentManager.findFragmentByTag("contextual_photo")?.view ?: return@waitFor false) }
        val sheet = page.childFragmentManager.findFragmentByTag("contextual_photo") as ContextualPhotoBottomSheet
        val binding = sheet.layoutBinding!!
        assertTrue(binding.tvResponseWarning.text.startsWith("She may not respond"))
        assertEquals("Asha can't see what\nyou look like", binding.tvLookPrompt.text.toString())
        // The gender argument picks the other profile's placeholder, and the member's own photo
        // shows the other placeholder.
        assertEquals(R.drawable.wrapped_ic_female_round_placeholder, shadowOf(binding.ivProfile.drawable).createdFromResId)
        assertEquals(R.drawable.wrapped_ic_male_round_placeholder, shadowOf(binding.ivOwnPhoto.drawable).createdFromResId)

        // The camera button starts the photo activity with selection 0, dismisses the sheet, and
        // tracks the tap after the view event.
        binding.btnCamera.performClick()
        val upload = shadowOf(host).nextStartedActivity
        assertEquals(MemberPhotoActivity::class.java.name, upload.component?.className)
        assertEquals(0, upload.getIntExtra("INTENT_SELECTION", -1))
        waitFor { page.childFragmentManager.findFragmentByTag("contextual_photo") == null }
        assertEquals(listOf("contextual_photo_upload_viewed", "contextual_photo_upload_camera"),
            DependencyGraph.trackerManager.events.filter { it["event_type"] == "contextual_photo_upload" }.map { it["action"] })
    }

    @Test
    fun fileRepositoryCreatesAFileAndGivesItsContentUri() {
        start()
        val path = File(app.filesDir, "a/b.txt").path
        // Creates the file, with its folders, under the files folder and returns its FileProvider
        // content URI.
        val uri = FileRepository.createFile(app, path)!!
        assertEquals("content://com.odiashaadi.android.fileprovider/files/a/b.txt", uri.toString())
        FileRepository.outputStream(app, uri)!!.use { it.write("hi".toByteArray()) }
        // Writing through the content URI changes the file at the plain path.
        assertEquals("hi", File(path).readText())
        assertEquals("hi", FileRepository.inputStream(app, uri)!!.reader().readText())
    }
}
