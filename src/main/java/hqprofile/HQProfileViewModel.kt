/*
 * Saves the member's profession with a PUT and reports the outcome to the HQ profile screen.
 * saveProfession emits Loading(true) at once and runs the call on the IO dispatcher through
 * NetworkHandler. On success it emits Finished; otherwise it emits Loading(false), then an Error
 * event carrying the server's message.
 */
package hqprofile

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.justadeveloper96.helpers.arch.Status
import com.zalvara.android.data.network.models.profile.Profession
import com.zalvara.android.data.retrofitwrapper.NetworkHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.PUT

interface ProfessionApi {
    @PUT("members/me/profession")
    fun save(@Body profession: Profession): Call<Map<String, Any>>
}

sealed class HQProfileState {
    data class Loading(val isLoading: Boolean) : HQProfileState()
    object Finished : HQProfileState()
}

sealed class HQProfileEvent {
    data class Error(val message: String?) : HQProfileEvent()
}

/** Saves the career details of the HQ profile screen. */
class HQProfileViewModel(private val api: () -> ProfessionApi) : BaseViewModel<HQProfileState, HQProfileEvent>() {
    fun saveProfession(profession: Profession) {
        signalFlow().tryEmit(HQProfileState.Loading(true))
        viewModelScope.launch {
            // api() is invoked inside the IO block, so any work it does, as well as the blocking
            // call, stays off the main thread.
            val result = withContext(Dispatchers.IO) { NetworkHandler(api().save(profession)).handle() }
            if (result.status == Status.SUCCESS) signalFlow().tryEmit(HQProfileState.Finished)
            else {
                // The loading state is cleared before the error event, so the screen has left
                // loading by the time it shows the message.
                signalFlow().tryEmit(HQProfileState.Loading(false))
                eventFlow().tryEmit(HQProfileEvent.Error(result.message))
            }
        }
    }
}
