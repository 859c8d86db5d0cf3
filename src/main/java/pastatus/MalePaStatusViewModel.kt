/*
 * Keeps the member's profile-activation status in a state flow that starts as NOT_ELIGIBLE and is
 * overwritten by each successful backend fetch. Reads return the last value without a request; a
 * fetch happens only when refresh is called.
 */
package pastatus

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalvara.android.data.retrofitwrapper.NetworkHandler
import com.zalvara.android.feature.phone_verify_gamification.usecase.MalePaStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.http.GET

/** The backend's endpoint of the member's profile-activation status. */
interface PaStatusApi {
    @GET("members/me/pa-status")
    fun getMalePaStatus(): Call<PaStatusResponse>
}

data class PaStatusResponse(val status: MalePaStatus = MalePaStatus.NOT_ELIGIBLE)

/** The member's profile-activation status, as last fetched from the backend. */
class MalePaStatusViewModel(private val api: () -> PaStatusApi) : ViewModel() {
    private val status = MutableStateFlow(MalePaStatus.NOT_ELIGIBLE)

    /**
     * The params are ignored; this reads the current value.
     */
    fun getMalePaStatus(params: NoParams): MalePaStatus = status.value

    fun malePaStatusFlow(): Flow<MalePaStatus> = status

    fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            // Runs on the IO dispatcher; a result without data leaves the previous status, and an
            // equal value is not re-emitted to collectors.
            NetworkHandler(api().getMalePaStatus()).handle().data?.let { status.value = it.status }
        }
    }
}
