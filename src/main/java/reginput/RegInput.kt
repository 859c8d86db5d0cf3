/*
 * Keeps the member's registration input and session data in memory while the registration pages
 * run.
 */
package reginput

import com.zalvara.kmm.registration.domain.usecase.create_reg_session.ExperimentBucket
import com.zalvara.kmm.registration.domain.usecase.register_profile.SignupType

/** What the member has entered so far. */
data class TemporaryProfileForm(
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val dateOfBirth: String? = null
)

/**
 * Sealed, so the session data is the only kind of input and a when over it needs no else.
 */
sealed interface RegInput {
    /** The registration session: how the member signs up and from where. */
    data class SessionData(
        val idToken: String?,
        val clientInfo: String,
        val experimentBucket: ExperimentBucket,
        val sessionId: String,
        val referrerUrl: String,
        val campaign: String,
        val screenName: String,
        val signupType: SignupType,
        val deviceId: String
    ) : RegInput
}

/** Holds the registration input across the pages of one registration, and the guest session's cookies. */
class RegInputDataHolder {
    /**
     * Readable anywhere, but replaced only through updateProfileForm, which swaps the whole form;
     * callers keep earlier fields by passing a copy, such as form.copy(email = ...).
     */
    var profileForm = TemporaryProfileForm(); private set
    /**
     * Null until updateSession is first called.
     */
    var session: RegInput.SessionData? = null; private set
    /**
     * Unlike the other fields, any caller may set the cookies directly.
     */
    var cookies: Map<String, String> = emptyMap()

    fun updateProfileForm(form: TemporaryProfileForm) { profileForm = form }

    fun updateSession(data: RegInput.SessionData) { session = data }
}
