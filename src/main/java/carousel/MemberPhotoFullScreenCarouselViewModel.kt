/*
 * Runs the full-screen photo carousel. Screen intents enter through dispatch, and backend changes
 * run in the view model scope. Each new immutable state is stored in current and pushed to the
 * state flow, while one-off events go to the effect flow. Every state is built through with(),
 * which clamps the position and clears loading.
 */
package carousel

import androidx.lifecycle.viewModelScope
import com.zalvara.kmm.member_photo.presentation.member_photo_full_screen_carousel.viewmodel.IMemberPhotoFullScreenCarouselViewModel
import com.zalvara.kmm.member_photo.presentation.member_photo_full_screen_carousel.viewmodel.IMemberPhotoFullScreenCarouselViewModel.Label
import com.zalvara.kmm.member_photo.presentation.member_photo_full_screen_carousel.viewmodel.IMemberPhotoFullScreenCarouselViewModel.PhotoLabel
import com.zalvara.kmm.member_photo.domain.entity.PhotoApprovalStatus
import kotlinx.coroutines.launch
import od0.MemberRepository
import photos.MemberPhoto
import photos.PhotoApi

/**
 * Screen actions; index is a position in the current photo list.
 */
sealed class MemberPhotoFullScreenCarouselIntent {
    class SetProfilePicture(val index: Int) : MemberPhotoFullScreenCarouselIntent()
    class PageSelected(val position: Int) : MemberPhotoFullScreenCarouselIntent()
    class DeletePhoto(val index: Int) : MemberPhotoFullScreenCarouselIntent()
}

/** The photos, the one on screen and whether a change is on its way. */
class MemberPhotoFullScreenCarouselState(private val list: List<MemberPhoto>, private val position: Int, private val loading: Boolean) {
    fun photos() = list

    /**
     * Null when the list is empty.
     */
    fun photo() = list.getOrNull(position)

    fun isLoading() = loading

    /**
     * Awaiting approval wins even at position 0. Otherwise position 0 is the profile photo, an
     * approved photo elsewhere can become it, and any other status gets no label.
     */
    fun photoLabel(): PhotoLabel? = photo()?.let {
        when {
            it.approvalStatus == PhotoApprovalStatus.AWAITING_APPROVAL -> PhotoLabel.AWAITING_APPROVAL
            position == 0 -> PhotoLabel.PROFILE_PICTURE
            it.approvalStatus == PhotoApprovalStatus.APPROVED -> PhotoLabel.MAKE_PROFILE_PICTURE
            else -> null
        }
    }

    /**
     * loading defaults to false, not to the current value, so every copy clears it. The position
     * clamps to the list: 5 in a list of 3 becomes 2, and an empty list gives 0.
     */
    fun with(list: List<MemberPhoto> = this.list, position: Int = this.position, loading: Boolean = false) =
        MemberPhotoFullScreenCarouselState(list, position.coerceIn(0, maxOf(list.size - 1, 0)), loading)
}

sealed class MemberPhotoFullScreenCarouselEvent {
    class ShowMessage(private val text: String) : MemberPhotoFullScreenCarouselEvent() {
        fun message() = text
    }
    class MoveToPosition(private val index: Int) : MemberPhotoFullScreenCarouselEvent() {
        fun position() = index
    }
    object Finish : MemberPhotoFullScreenCarouselEvent()
    class ShowAlert(private val alert: Label) : MemberPhotoFullScreenCarouselEvent() {
        fun label() = alert
    }
}

/** The member's photos full screen: make one the profile photo, or delete it, at the backend. */
class MemberPhotoFullScreenCarouselViewModel(private val repository: MemberRepository) :
    base.BaseViewModel<MemberPhotoFullScreenCarouselState, MemberPhotoFullScreenCarouselEvent>(), IMemberPhotoFullScreenCarouselViewModel {

    /**
     * Starts empty at position 0; set() is its only writer.
     */
    private var current = MemberPhotoFullScreenCarouselState(emptyList(), 0, false)

    /**
     * Keeps the current position, clamped to the new list.
     */
    fun setPhotos(photos: List<MemberPhoto>) = set(current.with(list = photos))

    fun dispatch(intent: MemberPhotoFullScreenCarouselIntent) {
        when (intent) {
            is MemberPhotoFullScreenCarouselIntent.PageSelected -> set(current.with(position = intent.position))
            is MemberPhotoFullScreenCarouselIntent.SetProfilePicture -> change(intent.index, { repository.makeProfilePhoto(it) }) {
                set(current.with(list = it.photos, position = 0))
                // The new profile photo sits at position 0, so the screen is told to scroll there.
                effectFlow().tryEmit(MemberPhotoFullScreenCarouselEvent.MoveToPosition(0))
            }
            is MemberPhotoFullScreenCarouselIntent.DeletePhoto -> change(intent.index, { repository.deletePhoto(it) }) {
                set(current.with(list = it.photos, position = intent.index))
                // The position stays at the deleted index, clamped: deleting the last of 3 photos
                // shows the new last one. An emptied album finishes the screen.
                effectFlow().tryEmit(
                    if (it.photos.isEmpty()) MemberPhotoFullScreenCarouselEvent.Finish
                    else MemberPhotoFullScreenCarouselEvent.ShowAlert(Label.ALBUM_PHOTO_DELETED)
                )
            }
        }
    }

    private fun change(index: Int, call: suspend (String) -> PhotoApi.MemberPhotos, done: (PhotoApi.MemberPhotos) -> Unit) {
        // An index outside the list stops here with no state change and no event.
        val id = current.photos().getOrNull(index)?.photoId ?: return
        set(current.with(loading = true))
        viewModelScope.launch {
            try {
                // done runs inside the try, so a failure while applying the answer is reported
                // like a failed call.
                done(call(id))
            } catch (e: Exception) {
                set(current.with())
                // Restores the earlier list and position with loading cleared, then shows the
                // exception's message or the fallback text.
                effectFlow().tryEmit(MemberPhotoFullScreenCarouselEvent.ShowMessage(e.message ?: "Could not change the photo"))
            }
        }
    }

    /**
     * current is updated before emitting because the next intent builds on it.
     */
    private fun set(state: MemberPhotoFullScreenCarouselState) {
        current = state
        stateFlow().tryEmit(state)
    }
}
