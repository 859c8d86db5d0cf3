/*
 * Password reset for the screen. It checks the new password and its confirmation locally, then
 * makes a form-encoded post of the OTP and password. resetPassword sets Loading(true) at once and
 * runs the blocking call on the IO dispatcher. Back on the view model's scope it sets
 * Loading(false), then Success or Error.
 */
package resetpassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.justadeveloper96.helpers.arch.Status
import com.zalvara.android.data.network.forget_password.ResetPasswordResponse
import com.zalvara.android.data.retrofitwrapper.NetworkHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ResetPasswordApi {
    @FormUrlEncoded
    @POST("forgot-password/reset")
    fun resetPassword(@Field("otp") otp: String, @Field("password") password: String): Call<ResetPasswordResponse>
}

sealed class ResetPasswordState {
    data class Loading(val isLoading: Boolean) : ResetPasswordState()
    data class Error(val message: String?) : ResetPasswordState()
    data class Success(val response: ResetPasswordResponse) : ResetPasswordState()
}

interface ResetPasswordViewModel {
    fun getState(): LiveData<ResetPasswordState>?
    fun isValidPassword(password: String): Boolean
    fun isPasswordMatching(password: String, confirmPassword: String): Boolean
    fun resetPassword(otp: String, password: String)
}

/** Checks the new password and sends it with the OTP that the reset code screen verified. */
class ResetPasswordViewModelImpl(private val api: () -> ResetPasswordApi) : ViewModel(), ResetPasswordViewModel {
    private val state = MutableLiveData<ResetPasswordState>()

    override fun getState(): LiveData<ResetPasswordState> = state

    /**
     * Six to twenty characters with no whitespace: "abc123" passes, while "abc 123" and "abc12"
     * fail.
     */
    override fun isValidPassword(password: String) = password.length in 6..20 && password.none { it.isWhitespace() }

    override fun isPasswordMatching(password: String, confirmPassword: String) = password == confirmPassword

    override fun resetPassword(otp: String, password: String) {
        state.value = ResetPasswordState.Loading(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { NetworkHandler(api().resetPassword(otp, password)).handle() }
            // An active observer sees both values set here. LiveData keeps only the last, so an
            // observer that starts later gets just the outcome.
            state.value = ResetPasswordState.Loading(false)
            // A success without a body counts as an Error carrying the result's message.
            state.value = if (result.status == Status.SUCCESS && result.data != null) ResetPasswordState.Success(result.data)
            else ResetPasswordState.Error(result.message)
        }
    }
}
