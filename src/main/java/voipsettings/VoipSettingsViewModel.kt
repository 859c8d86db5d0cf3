/*
 * Loads and saves the member's Meet call settings through a Retrofit API and exposes them as
 * state. Every request goes through send, which runs the call on the IO dispatcher while holding a
 * mutex. send then either emits the returned settings as the new state or emits an Error event
 * with the handler's message. Tracking calls go straight to the tracker.
 */
package voipsettings

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.zalvara.android.data.retrofitwrapper.NetworkHandler
import com.zalvara.android.ui.chat.meet.model.VideoSettings
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import tracking.MeetTracker

/** The backend's endpoints of the member's Zalvara Meet call settings. */
interface VoipSettingsApi {
    @GET("members/me/meet-settings")
    fun getSettings(): Call<VideoSettings>

    @PUT("members/me/meet-settings")
    fun updateSettings(@Body settings: VideoSettings): Call<VideoSettings>
}

/** The call settings as the screen shows them; Meet is on while video or voice calls are. */
data class VoipSettingsState(val videoSettings: VideoSettings?) {
    val isVideoEnabled get() = videoSettings?.videoEnable == true
    val isVoiceEnabled get() = videoSettings?.voiceEnable == true
    /**
     * With no settings loaded, all three flags are false.
     */
    val isMeetEnabled get() = isVideoEnabled || isVoiceEnabled
    val availabilityText get() = videoSettings?.availability
    val preferencesText get() = videoSettings?.preference
}

sealed class VoipSettingsEvent {
    data class Error(val message: String?) : VoipSettingsEvent()
}

/** Loads and saves the member's call settings; each answer of the backend is the new state. */
class VoipSettingsViewModel(private val api: () -> VoipSettingsApi, private val tracker: MeetTracker) :
    BaseViewModel<VoipSettingsState, VoipSettingsEvent>() {

    /** One call at a time, in the order asked, so that the last state shown is the last one saved. */
    private val calls = Mutex()

    fun loadSettings() = send { api().getSettings() }

    /**
     * A null settings object sends nothing.
     */
    fun updateSettings(settings: VideoSettings?) {
        settings?.let { send { api().updateSettings(it) } }
    }

    fun onToggleChanged() = tracker.track("meet_settings_toggled")

    fun onScreenStopped() = tracker.track("meet_settings_closed")

    private fun send(call: () -> Call<VideoSettings>) {
        // UNDISPATCHED makes the coroutine try the lock before launch returns, so requests queue
        // on the fair mutex in the order they were made.
        viewModelScope.launch(start = CoroutineStart.UNDISPATCHED) {
            // call(), and so api(), runs on the IO thread inside the lock.
            val result = calls.withLock { withContext(Dispatchers.IO) { NetworkHandler(call()).handle() } }
            // The Error event is emitted only when data is null.
            result.data?.let { stateFlow().emit(VoipSettingsState(it)) } ?: eventFlow().emit(VoipSettingsEvent.Error(result.message))
        }
    }
}
