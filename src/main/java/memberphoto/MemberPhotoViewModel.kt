/*
 * Keeps the member's photo screen state. Each refresh-like action reloads the photos from the
 * repository and picks a label from pending uploads and the photo limit. The upload and open
 * actions answer with one-off events built from the last state. current mirrors what was last
 * emitted, so those events can read it without collecting the flow.
 */
package memberphoto

import androidx.lifecycle.viewModelScope
import com.zalvara.kmm.member_photo.presentation.member_photo_screen.viewmodel.IMemberPhotoScreenViewModel
import com.zalvara.kmm.member_photo.presentation.member_photo_screen.viewmodel.IMemberPhotoScreenViewModel.Label
import jd0.PrivacyOption
import kc0.PhotoUploader
import kotlinx.coroutines.launch
import od0.MemberRepository
import photos.MemberPhoto

sealed class MemberPhotoAction {
    object UploadPhotoClicked : MemberPhotoAction()
    object PhotosUpdated : MemberPhotoAction()
    object PrivacySettingDismissed : MemberPhotoAction()
    object Refresh : MemberPhotoAction()
    class OpenPhoto(val index: Int) : MemberPhotoAction()
}

data class MemberPhotoState(
    val label: Label = Label.ADD_PHOTOS,
    val isPrivacySettingEnabled: Boolean = false,
    val privacyOptions: List<PrivacyOption> = emptyList(),
    val selectedPrivacy: String? = null,
    val photos: List<MemberPhoto> = emptyList(),
    val isLoading: Boolean = false,
    val photoLimit: Int = 0
)

sealed class MemberPhotoEvent {
    class ShowMessage(val message: String) : MemberPhotoEvent()
    class ShowLabel(val label: Label) : MemberPhotoEvent()
    class OpenImagePicker(val photoLimit: Int) : MemberPhotoEvent()
    class OpenCarousel(val position: Int, val photos: List<MemberPhotoItem>) : MemberPhotoEvent()
}

/** The member's photos from the backend, with the uploads that still wait, and what the screen may do next. */
class MemberPhotoViewModel(private val repository: MemberRepository, private val uploader: PhotoUploader) :
    base.BaseViewModel<MemberPhotoState, MemberPhotoEvent>(), IMemberPhotoScreenViewModel {

    private var current = MemberPhotoState()

    fun onAction(action: MemberPhotoAction) {
        when (action) {
            MemberPhotoAction.Refresh, MemberPhotoAction.PhotosUpdated, MemberPhotoAction.PrivacySettingDismissed -> load()
            // Only the two add labels open the picker, passing the free slots: a limit of 6 with 2
            // photos asks for 4. Any other label is shown to the member instead.
            MemberPhotoAction.UploadPhotoClicked -> effectFlow().tryEmit(
                if (current.label == Label.ADD_PHOTOS || current.label == Label.ADD_MORE_PHOTOS)
                    MemberPhotoEvent.OpenImagePicker(current.photoLimit - current.photos.size)
                else MemberPhotoEvent.ShowLabel(current.label)
            )
            is MemberPhotoAction.OpenPhoto -> effectFlow().tryEmit(MemberPhotoEvent.OpenCarousel(action.index, current.photos))
        }
    }

    private fun load() = viewModelScope.launch {
        set(current.copy(isLoading = true))
        try {
            val answer = repository.photos()
            // Order matters: pending uploads win over the limit, and the limit wins over
            // emptiness, so a full list with queued uploads still reports uploads in progress.
            val label = when {
                uploader.pending().isNotEmpty() -> Label.PHOTO_UPLOADS_IN_PROGRESS
                answer.photos.size >= answer.photoLimit -> Label.PHOTO_LIMIT_REACHED
                answer.photos.isEmpty() -> Label.ADD_PHOTOS
                else -> Label.ADD_MORE_PHOTOS
            }
            set(MemberPhotoState(label, answer.privacy.editable, answer.privacy.options, answer.privacy.selected, answer.photos, false, answer.photoLimit))
        } catch (e: Exception) {
            set(current.copy(isLoading = false))
            // A failed load keeps the earlier photos and label, only clearing loading. It falls
            // back to a fixed message when the exception has none.
            effectFlow().tryEmit(MemberPhotoEvent.ShowMessage(e.message ?: "Could not load your photos"))
        }
    }

    /**
     * Every state goes through here, so current and the emitted state stay the same.
     */
    private fun set(state: MemberPhotoState) {
        current = state
        stateFlow().tryEmit(state)
    }
}
