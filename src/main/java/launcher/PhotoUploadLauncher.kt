/*
 * Opens MemberPhotoActivity with the chosen capture source and the tracking extras.
 */
package launcher

import androidx.appcompat.app.AppCompatActivity
import com.zalvara.android.feature.member_photo.presentation.member_photo.activity.MemberPhotoActivity
import com.zalvara.android.ui.contextual_photo.CapturePhotoType

/** Starts the upload of the member's photo: the member's photos, opening the source picked. */
class PhotoUploadLauncher {
    fun launch(activity: AppCompatActivity, type: CapturePhotoType, eventRef: String, eventLoc: String) {
        // Maps the source to the selection index that the activity reads: camera 0,
        // facebook_gallery 1, gallery 2. The when is exhaustive, so a new type fails to compile
        // until it is mapped here.
        val selection = when (type) {
            CapturePhotoType.camera -> 0
            CapturePhotoType.facebook_gallery -> 1
            CapturePhotoType.gallery -> 2
        }
        activity.startActivity(MemberPhotoActivity.intent(activity, "INTENT_SELECTION" to selection, "evt_ref" to eventRef, "evt_loc" to eventLoc))
    }
}
