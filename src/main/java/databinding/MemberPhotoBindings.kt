/*
 * Holds the view lookups for the member photo screen and for each layout it swaps in: the empty,
 * loading, single-photo and grid scenes, two photo-source sheets and the full-screen carousel.
 * Screen-level bindings wrap an already inflated view through bind. Scenes and sheets inflate
 * their own layout through inflate and keep the result as root. Every lookup runs once in the
 * constructor, so each view must be in the tree when the binding is made.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.odiashaadi.android.R

/** Binding of layout fragment_member_photo: the member's photos. */
class FragmentMemberPhotoBinding private constructor(val root: View) {
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val privacySettingLayout: View = root.findViewById(R.id.privacy_setting_layout)
    val tvPrivacySetting: TextView = root.findViewById(R.id.tv_privacy_setting)
    val swipeRefreshLayout: SwipeRefreshLayout = root.findViewById(R.id.swipe_refresh_layout)
    val actPhotoSceneRoot: FrameLayout = root.findViewById(R.id.act_photo_scene_root)
    val pbloadingPhotoData: ProgressBar = root.findViewById(R.id.pbloading_photo_data)
    val tvUploadLabel: TextView = root.findViewById(R.id.tv_upload_label)
    val uploadButton: Button = root.findViewById(R.id.upload_button)

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentMemberPhotoBinding(view)
    }
}

/** Binding of layout empty_photo_scene: no photos yet. */
class EmptyPhotoSceneBinding private constructor(val root: View) {
    /**
     * Has no view fields; it only exposes the inflated scene as root. When attach is true and
     * parent is given, LayoutInflater returns parent, so root is then the parent rather than the
     * scene's own top view. The same holds for every inflate here that passes attach straight
     * through.
     */
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            EmptyPhotoSceneBinding(inflater.inflate(R.layout.empty_photo_scene, parent, attach))
    }
}

/** Binding of layout loading_scene: the photos are loading. */
class LoadingSceneBinding private constructor(val root: View) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            LoadingSceneBinding(inflater.inflate(R.layout.loading_scene, parent, attach))
    }
}

/** Binding of layout single_photo_scene: the member's one photo. */
class SinglePhotoSceneBinding private constructor(val root: View) {
    val ivPhoto: ImageView = root.findViewById(R.id.iv_photo)
    val tvPhotoInfo: TextView = root.findViewById(R.id.tv_photo_info)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            SinglePhotoSceneBinding(inflater.inflate(R.layout.single_photo_scene, parent, attach))
    }
}

/** Binding of layout photo_list_scene: the member's photos in a grid. */
class PhotoListSceneBinding private constructor(val root: View) {
    /**
     * The binding sets no adapter or layout manager on the grid, so the caller must supply both
     * before photos appear.
     */
    val rvPhotos: RecyclerView = root.findViewById(R.id.rv_photos)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            PhotoListSceneBinding(inflater.inflate(R.layout.photo_list_scene, parent, attach))
    }
}

/** Binding of layout bottom_sheet_case_a: the photo sources, Facebook's included. */
class BottomSheetCaseABinding private constructor(val root: View) {
    /**
     * Sheets A and B share the ids camera, gallery and btn_close, so code that uses only those
     * three works with either sheet. Only A has the third source button, which is why B has no
     * field for it.
     */
    val camera: Button = root.findViewById(R.id.camera)
    val gallery: Button = root.findViewById(R.id.gallery)
    val facebook: Button = root.findViewById(R.id.facebook)
    val btnClose: ImageView = root.findViewById(R.id.btn_close)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            BottomSheetCaseABinding(inflater.inflate(R.layout.bottom_sheet_case_a, parent, attach))
    }
}

/** Binding of layout bottom_sheet_case_b: the photo sources without Facebook. */
class BottomSheetCaseBBinding private constructor(val root: View) {
    val camera: Button = root.findViewById(R.id.camera)
    val gallery: Button = root.findViewById(R.id.gallery)
    val btnClose: ImageView = root.findViewById(R.id.btn_close)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            BottomSheetCaseBBinding(inflater.inflate(R.layout.bottom_sheet_case_b, parent, attach))
    }
}

/** Binding of layout fragment_member_photo_full_screen_carousel, with the photo status of layout_photo_status. */
class MemberPhotoFullScreenCarouselBinding private constructor(val root: View) {
    /**
     * Nothing here gives the pager an adapter; the caller must set one before any page shows.
     */
    val viewPager: ViewPager2 = root.findViewById(R.id.view_pager)
    val ibBack: ImageButton = root.findViewById(R.id.ib_back)
    val ibDeletePhoto: ImageButton = root.findViewById(R.id.ib_delete_photo)
    /**
     * PhotoStatus searches only inside view_connect, so its checkbox and status text are taken
     * from that included layout and not from elsewhere in the carousel.
     */
    val viewConnect = PhotoStatus(root.findViewById(R.id.view_connect))

    class PhotoStatus(val root: View) {
        val cbMakeProfile: CheckBox = root.findViewById(R.id.cb_make_profile)
        val tvPhotoStatusTxt: TextView = root.findViewById(R.id.tv_photo_status_txt)
    }

    companion object {
        /**
         * JvmStatic lets Java callers write MemberPhotoFullScreenCarouselBinding.bind(view)
         * without going through Companion.
         */
        @JvmStatic
        fun bind(view: View) = MemberPhotoFullScreenCarouselBinding(view)
    }
}
