/*
 * Runs the photo privacy screen with intents in and states and events out. dispatch loads or saves
 * through MemberRepository in viewModelScope, copies the returned privacy into the state and turns
 * any failure into a ShowMessage event. A successful save also emits a success label and then
 * Dismiss. The last state is kept in current, and every update copies from it.
 */
package je0

import androidx.lifecycle.viewModelScope
import com.zalvara.kmm.member_photo.presentation.photo_privacy_setting.viewmodel.IPhotoPrivacySettingViewModel
import com.zalvara.kmm.member_photo.presentation.photo_privacy_setting.viewmodel.IPhotoPrivacySettingViewModel.Label
import jd0.PrivacyOption
import kotlinx.coroutines.launch
import od0.MemberRepository
import photos.PhotoApi

sealed class PhotoPrivacySettingIntent {
    object Load : PhotoPrivacySettingIntent()
    object Close : PhotoPrivacySettingIntent()
    class SelectOption(val value: String) : PhotoPrivacySettingIntent()
    class Save(val key: String) : PhotoPrivacySettingIntent()
}

data class PhotoPrivacySettingState(
    val values: List<PrivacyOption> = emptyList(),
    val labels: List<PrivacyOption> = emptyList(),
    val selected: String? = null,
    val editable: Boolean = true,
    val showMoreGroup: Boolean = false
)

sealed class PhotoPrivacySettingEvent {
    object Dismiss : PhotoPrivacySettingEvent()
    class ShowMessage(val title: Label, val message: String) : PhotoPrivacySettingEvent()
    class ShowLabelMessage(val title: Label, val message: Label) : PhotoPrivacySettingEvent()
}

/** Who may see the member's photos: the choices from the backend, the member's pick, and saving it. */
class PhotoPrivacySettingViewModel(private val repository: MemberRepository) :
    base.BaseViewModel<PhotoPrivacySettingState, PhotoPrivacySettingEvent>(), IPhotoPrivacySettingViewModel {

    /**
     * Mirrors the last state emitted. Because updates copy from it, fields the backend does not
     * send, such as labels and showMoreGroup, keep their values.
     */
    private var current = PhotoPrivacySettingState()

    fun dispatch(intent: PhotoPrivacySettingIntent) {
        when (intent) {
            PhotoPrivacySettingIntent.Load -> call({ repository.photos() }) { set(it.privacy) }
            PhotoPrivacySettingIntent.Close -> effectFlow().tryEmit(PhotoPrivacySettingEvent.Dismiss)
            is PhotoPrivacySettingIntent.SelectOption -> set(current.copy(selected = intent.value))
            is PhotoPrivacySettingIntent.Save -> call({ repository.savePrivacy(intent.key) }) {
                set(it.privacy)
                effectFlow().tryEmit(PhotoPrivacySettingEvent.ShowLabelMessage(Label.SETTINGS, Label.SETTINGS_UPDATE_SUCCESS))
                effectFlow().tryEmit(PhotoPrivacySettingEvent.Dismiss)
            }
        }
    }

    /**
     * Any exception from the request, including one thrown in done, becomes a ShowMessage with the
     * exception's text, or with the fallback text when the exception has no message.
     */
    private fun call(request: suspend () -> PhotoApi.MemberPhotos, done: (PhotoApi.MemberPhotos) -> Unit) = viewModelScope.launch {
        try {
            done(request())
        } catch (e: Exception) {
            effectFlow().tryEmit(PhotoPrivacySettingEvent.ShowMessage(Label.SETTINGS, e.message ?: "Could not save"))
        }
    }

    /**
     * Backend options replace values and the backend's choice replaces selected, so a SelectOption
     * that was not saved is overwritten.
     */
    private fun set(privacy: PhotoApi.Privacy) = set(current.copy(values = privacy.options, selected = privacy.selected, editable = privacy.editable))

    /**
     * current is updated together with each emit, so it always matches the state that stateFlow
     * last received.
     */
    private fun set(state: PhotoPrivacySettingState) {
        current = state
        stateFlow().tryEmit(state)
    }
}
