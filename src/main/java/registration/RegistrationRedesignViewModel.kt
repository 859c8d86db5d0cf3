/*
 * Backs page 1.4, with flows for country code, e-mail and mobile, plus a page state whose submit
 * button follows whether e-mail and mobile hold text. On creation it picks the repository's first
 * country, when loading succeeds, which gives mobile checks their length bounds. Edits clear
 * errors, leaving a field re-checks it, and Submit re-checks both. A submit that passes stores the
 * e-mail in the holder and posts the registration with the holder's cookies. It then either
 * navigates to page 2 with the merged cookies or shows an error.
 */
package registration

import android.util.Patterns
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.google.gson.JsonParser
import countrycode.CountryPhoneCodeRepository
import com.zalvara.kmm.lookup_data.data.countryPhoneCode.repository.network.model.CountryPhoneCodeNetworkModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import reginput.RegInputDataHolder

/** Page 1.4 of the redesigned registration: e-mail, country code and mobile, then the registration sent to the backend. */
class RegistrationRedesignViewModel(
    private val api: () -> RegistrationApi,
    private val holder: RegInputDataHolder,
    private val countryCodes: CountryPhoneCodeRepository
) : BaseViewModel<RegistrationState, RegistrationEvent>() {
    private val countryCode = MutableStateFlow(CountryCodeFieldState())
    private val email = MutableStateFlow(EmailFieldState(value = holder.profileForm.email))
    private val mobile = MutableStateFlow(MobileFieldState())
    /**
     * The chosen country, whose minLength and maxLength bound the mobile check. While it is null,
     * every mobile number fails and submit stops. An unknown code leaves it as it was.
     */
    private var country: CountryPhoneCodeNetworkModel? = null

    fun countryCodeFlow() = countryCode
    fun emailFlow() = email
    fun mobileFlow() = mobile

    init {
        // A failed load or an empty list leaves country null and the code field at its defaults.
        viewModelScope.launch { runCatching { countryCodes.codes().firstOrNull() }.getOrNull()?.let { select(it) } }
        page()
    }

    fun dispatch(action: RegistrationAction) {
        // An edit keeps the field's error only when the text is unchanged (the page echoing it
        // back), and clears it otherwise. Losing focus with non-empty text runs the full check; an
        // empty field stays unchecked until submit.
        when (action) {
            is RegistrationAction.EmailChanged -> { email.value = email.value.copy(value = action.value, error = email.value.error.takeIf { action.value == email.value.value }); page() }
            is RegistrationAction.MobileChanged -> { mobile.value = mobile.value.copy(value = action.value, error = mobile.value.error.takeIf { action.value == mobile.value.value }); page() }
            is RegistrationAction.EmailFocusChanged -> if (!action.hasFocus && action.value.isNotEmpty()) email.value = email.value.copy(value = action.value, error = emailError(action.value))
            is RegistrationAction.MobileFocusChanged -> if (!action.hasFocus && action.value.isNotEmpty()) mobile.value = mobile.value.copy(value = action.value, error = mobileError(action.value))
            is RegistrationAction.CountryCodeSelected -> codeSelected(action.code, mobile.value.value)
            is RegistrationAction.PhoneNumberParsed -> codeSelected(action.countryCode, action.nationalNumber)
            RegistrationAction.Submit -> submit()
            else -> Unit
        }
    }

    private fun codeSelected(code: String, number: String?) = viewModelScope.launch {
        // Codes are compared as strings; a failed load yields an empty list, so the code then
        // counts as unknown.
        val known = runCatching { countryCodes.codes() }.getOrDefault(emptyList()).firstOrNull { it.code.toString() == code }
        // An unknown code is still shown, with an error, while country keeps its earlier value.
        if (known != null) select(known) else countryCode.value = CountryCodeFieldState(error = "Please choose a country code", code = code)
        // The number replaces the mobile text with no error. It is checked only when focus leaves
        // the field or on submit.
        mobile.value = mobile.value.copy(value = number, error = null)
        page()
    }

    private fun select(code: CountryPhoneCodeNetworkModel) {
        country = code
        countryCode.value = CountryCodeFieldState(code = code.code.toString())
        mobile.value = mobile.value.copy(maxLength = code.maxLength)
    }

    private fun emailError(value: String?) = when {
        value.isNullOrBlank() -> "Please enter your email address"
        !Patterns.EMAIL_ADDRESS.matcher(value.trim()).matches() -> "Please enter a valid email address"
        else -> null
    }

    private fun mobileError(value: String?): String? {
        val digits = value?.trim().orEmpty()
        val code = country
        return when {
            digits.isEmpty() -> "Please enter your mobile number"
            // The value is trimmed first. With minLength 8 and maxLength 10: "98765 4321" fails on
            // the inner space, "1234567" fails as too short, and "1234567890" passes.
            !digits.all { it.isDigit() } || code == null || digits.length < code.minLength || digits.length > code.maxLength -> "Please enter a valid mobile number"
            else -> null
        }
    }

    /**
     * Each call builds a whole new state, so loading and idle revert to their defaults unless
     * passed.
     */
    private fun page(loading: Boolean = false, idle: Boolean = true) = stateFlow().tryEmit(RegistrationState(pageState = RegistrationState.PageState(
        loading = loading, submitEnabled = !email.value.value.isNullOrBlank() && !mobile.value.value.isNullOrBlank(), idle = idle
    )))

    private fun submit() {
        val emailValue = email.value.value?.trim()
        val mobileValue = mobile.value.value?.trim()
        email.value = email.value.copy(error = emailError(emailValue))
        mobile.value = mobile.value.copy(error = mobileError(mobileValue))
        val code = country
        // Both errors are written before returning, so a failed submit shows every problem at
        // once.
        if (email.value.error != null || mobile.value.error != null || code == null) return
        page(loading = true, idle = false)
        viewModelScope.launch {
            val form = holder.profileForm.copy(email = emailValue)
            holder.updateProfileForm(form)
            val result = runCatching {
                // Cookies are joined as "key=value; key=value". emailValue and mobileValue can't
                // be null here, because a null value fails its check above.
                api().register(holder.cookies.entries.joinToString("; ") { "${it.key}=${it.value}" }, RegistrationForm(
                    form.firstName, form.lastName, form.dateOfBirth, emailValue!!, code.code.toString(), mobileValue!!, holder.session?.signupType?.name
                ))
            }
            // A thrown exception, a non-2xx answer and a 2xx answer without page2Url all reach the
            // error branch.
            val body = result.getOrNull()?.takeIf { it.isSuccessful }?.body()
            if (body?.page2Url != null) {
                page(idle = false)
                // The answer's cookies are added to the holder's. On a shared name the answer's
                // value wins, since Map plus keeps the right-hand entry.
                effectFlow().tryEmit(events.RegistrationEvent.NavigateToPage2(body.page2Url, holder.cookies + body.cookies.orEmpty()))
            } else {
                page(idle = false)
                val error = result.getOrNull()?.errorBody()?.string()
                // The error body is read as JSON for its "message" field; any failure to read or
                // parse it yields null.
                val message = runCatching { JsonParser.parseString(error).asJsonObject.get("message").asString }.getOrNull()
                effectFlow().tryEmit(RegistrationEvent.ShowError(message ?: result.exceptionOrNull()?.message ?: "Something went wrong"))
            }
        }
    }
}
