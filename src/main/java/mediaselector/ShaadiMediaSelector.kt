/*
 * Gathers photos from the camera or the gallery through activity-result launchers supplied by the
 * screen, and queues them with the uploader. It then starts the upload service, tracks the
 * source's event and tells the listener. init must run before any open or result method: the
 * launchers and config are lateinit and throw if they are read unset.
 */
package mediaselector

import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import com.zalvara.android.feature.member_photo.service.MemberPhotoUploaderService
import com.zalvara.android.file_access.presentation.controller.MediaSource
import com.zalvara.android.utils.constants.AppConstants
import fb.PermissionHelper
import kc0.PhotoUploader
import tracking.TrackerManager

/** The events tracked for each source, and where the member came from. */
data class MediaSelectorConfig(
    val title: String? = null,
    val facebookEvent: String,
    val galleryEvent: String,
    val cameraEvent: String,
    val eventRef: String,
    val eventLoc: String
)

/** Hears whether the member picked photos from a source or gave up. */
interface MediaSelectorListener {
    fun onSelectionCompleted(source: MediaSource)
    fun onSelectionCancelled(source: MediaSource)
}

/**
 * Lets the member pick photos from the camera or the gallery, queues them for upload and starts the
 * background upload. Facebook's photos need its sign-in, which this app does not offer: that
 * source ends as cancelled.
 */
class ShaadiMediaSelector(private val context: Context, private val uploader: PhotoUploader, private val tracker: TrackerManager) {

    private lateinit var permissionHelper: PermissionHelper
    private lateinit var camera: ActivityResultLauncher<Uri>
    private lateinit var multiple: ActivityResultLauncher<Int>
    private lateinit var single: ActivityResultLauncher<Unit>
    private lateinit var config: MediaSelectorConfig
    private var listener: MediaSelectorListener? = null
    /**
     * The file handed to the camera, held until its result arrives; null means no capture is
     * pending.
     */
    private var cameraFile: Uri? = null

    fun init(
        permissionHelper: PermissionHelper, camera: ActivityResultLauncher<Uri>, multiple: ActivityResultLauncher<Int>,
        single: ActivityResultLauncher<Unit>, config: MediaSelectorConfig
    ) {
        this.permissionHelper = permissionHelper
        this.camera = camera
        this.multiple = multiple
        this.single = single
        this.config = config
    }

    fun setListener(listener: MediaSelectorListener) {
        this.listener = listener
    }

    fun openCamera() {
        // When the uploader gives no file, the camera is not launched and nothing is left pending.
        cameraFile = uploader.newFile()?.also { camera.launch(it) }
    }

    fun openGallery() {
        // A limit above one uses the multi-pick launcher with the limit as its count; otherwise a
        // single pick is launched.
        if (AppConstants.UPLOAD_PHOTO_LIMIT > 1) multiple.launch(AppConstants.UPLOAD_PHOTO_LIMIT) else single.launch(Unit)
    }

    fun openFacebook() {
        listener?.onSelectionCancelled(MediaSource.FACEBOOK)
    }

    fun onCameraResult(saved: Boolean) {
        val file = cameraFile ?: return
        // Cleared first, so a repeated or stray result finds nothing and returns.
        cameraFile = null
        if (saved) selected(MediaSource.CAMERA, config.cameraEvent) else {
            // The file of an unsaved shot goes back to the uploader to be discarded.
            uploader.discard(file)
            listener?.onSelectionCancelled(MediaSource.CAMERA)
        }
    }

    fun onSingleImageResult(uris: Array<String>?) = picked(uris)

    fun onMultipleImagesResult(uris: Array<String>?) = picked(uris)

    private fun picked(uris: Array<String>?) {
        // Null or empty means the member picked nothing, which counts as a gallery cancel.
        if (uris.isNullOrEmpty()) return listener?.onSelectionCancelled(MediaSource.GALLERY) ?: Unit
        // At most the limit is queued, and at least one photo even when the limit is zero: three
        // picks with a limit of 2 queue two.
        uris.take(maxOf(AppConstants.UPLOAD_PHOTO_LIMIT, 1)).forEach { uploader.queue(Uri.parse(it)) }
        selected(MediaSource.GALLERY, config.galleryEvent)
    }

    /**
     * Camera and gallery both end here: the upload service is enqueued, the source's event is
     * tracked with the config's ref and location, and then the listener is told.
     */
    private fun selected(source: MediaSource, event: String) {
        MemberPhotoUploaderService.enqueue(context)
        tracker.track(mapOf("event_type" to event, "evt_ref" to config.eventRef, "evt_loc" to config.eventLoc))
        listener?.onSelectionCompleted(source)
    }
}
