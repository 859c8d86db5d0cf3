/*
 * The registration pages' Retrofit routes. One opens a guest session from the session data. One
 * posts the registration form and carries the guest cookies as a Cookie header. One reads the
 * country dialling codes as a raw body. The data classes are the JSON shapes these routes send and
 * answer.
 */
package registration

import okhttp3.ResponseBody
import reginput.RegInput
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/** The backend's registration routes. */
interface RegistrationApi {
    /** Opens a guest session for [session]; answers its cookies. */
    @POST("registration/guest")
    suspend fun createGuest(@Body session: RegInput.SessionData): GuestSession

    /** Registers the member; answers registration page 2's url, or an error with its message. */
    @POST("registration")
    suspend fun register(@Header("Cookie") cookie: String, @Body form: RegistrationForm): Response<RegistrationResult>

    /** The country dialling codes, as a CountryPhoneCodeMasterNetworkModel. */
    @GET("lookup/country-phone-codes")
    suspend fun countryPhoneCodes(): ResponseBody
}

data class GuestSession(val cookies: Map<String, String>?)

data class RegistrationForm(
    val firstName: String?, val lastName: String?, val dateOfBirth: String?,
    val email: String, val countryCode: String, val mobile: String, val signupType: String?
)

/**
 * Page 1.4 treats a body without page2Url as a failure, even when the response itself is
 * successful.
 */
data class RegistrationResult(val page2Url: String?, val cookies: Map<String, String>?, val message: String?)
