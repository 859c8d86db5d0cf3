/*
 * The types the registration view models share with their pages: one state object, the one-off
 * events the pages react to, two input vocabularies (actions for the old name page and page 1.4,
 * intents for page 1.2), the per-field states and the shared name rule. In the view models, every
 * state emission is built whole with a constructor. Any part an emission leaves out therefore
 * returns to its default rather than keeping its previous value.
 */
package registration

/** What the registration pages show: the old page's form state, the redesigned pages' title, button and page states. */
data class RegistrationState(
    val uiState: UiState = UiState(),
    val title: CharSequence? = null,
    val buttonState: ButtonState = ButtonState(),
    val pageState: PageState = PageState()
) {
    data class UiState(val loading: Boolean = false)
    data class ButtonState(val visible: Boolean = true, val enabled: Boolean = true)
    /**
     * submitEnabled starts false and idle starts true. Page 1.4 turns submitEnabled on once e-mail
     * and mobile both hold text. It clears idle from the moment a registration is sent, and idle
     * stays cleared after the answer.
     */
    data class PageState(val loading: Boolean = false, val submitVisible: Boolean = true, val submitEnabled: Boolean = false, val idle: Boolean = true)
}

/** One-off events of the registration pages (the pages' `when`s pick the ones they know). */
abstract class RegistrationEvent {
    class Toast(val message: String?) : RegistrationEvent()
    /** Go on from the page; [events.RegistrationEvent.NavigateToPage2] goes on to registration page 2. */
    open class Navigate : RegistrationEvent()
    object Unknown : RegistrationEvent()
    object NoOp : RegistrationEvent()
    /**
     * Page 1.2's go-on event; the old name page sends Navigate instead.
     */
    object NavigateNext : RegistrationEvent()
    /**
     * Page 1.2 emits these when the day or the month field reaches two characters, so the page can
     * move the cursor on.
     */
    object FocusDobMonth : RegistrationEvent()
    object FocusDobYear : RegistrationEvent()
    object Reset : RegistrationEvent()
    /**
     * Page 1.4 fills this with the backend's message, else the exception's message, else a fixed
     * text.
     */
    class ShowError(val message: String?) : RegistrationEvent()
}

/** What the old name page and the redesigned page 1.4 send their view models. */
sealed class RegistrationAction {
    object Init : RegistrationAction()
    object Next : RegistrationAction()
    object Submit : RegistrationAction()
    /**
     * The old name page stores value and ignores focused.
     */
    data class FirstName(val value: String, val focused: Boolean) : RegistrationAction()
    data class LastName(val value: String, val focused: Boolean) : RegistrationAction()
    data class EmailFocusChanged(val value: String, val hasFocus: Boolean) : RegistrationAction()
    data class MobileFocusChanged(val value: String, val hasFocus: Boolean) : RegistrationAction()
    data class EmailChanged(val value: String) : RegistrationAction()
    data class MobileChanged(val value: String) : RegistrationAction()
    /**
     * Page 1.4 handles this like a code selection, except that it brings its own national number.
     */
    data class PhoneNumberParsed(val countryCode: String, val nationalNumber: String) : RegistrationAction()
    data class CountryCodeSelected(val code: String) : RegistrationAction()
}

/** What the redesigned page 1.2 (name and date of birth) sends its view model. */
sealed class RegistrationIntent {
    object Init : RegistrationIntent()
    object Continue : RegistrationIntent()
    data class FirstNameFocusChanged(val text: String, val focus: Boolean) : RegistrationIntent()
    data class LastNameFocusChanged(val text: String, val focus: Boolean) : RegistrationIntent()
    data class DobDayFocusChanged(val text: String, val focus: Boolean) : RegistrationIntent()
    data class DobMonthFocusChanged(val text: String, val focus: Boolean) : RegistrationIntent()
    data class DobYearFocusChanged(val text: String, val focus: Boolean) : RegistrationIntent()
    data class FirstNameChanged(val text: String) : RegistrationIntent()
    data class LastNameChanged(val text: String) : RegistrationIntent()
    data class DobDayChanged(val text: String) : RegistrationIntent()
    data class DobMonthChanged(val text: String) : RegistrationIntent()
    data class DobYearChanged(val text: String) : RegistrationIntent()
}

/** A form field: its text and the error under it (null when valid). */
data class FieldState(val text: String? = null, val error: String? = null)

data class EmailFieldState(val visible: Boolean = true, val enabled: Boolean = true, val error: String? = null, val value: String? = null)

/**
 * maxLength starts at 15; page 1.4 replaces it with the chosen country's maximum.
 */
data class MobileFieldState(val error: String? = null, val value: String? = null, val maxLength: Long = 15)

/** The country-code field: shown, its error (null when the code is known) and the code shown. */
data class CountryCodeFieldState(val visible: Boolean = true, val error: String? = null, val code: String = "")

/** The registration's name rules: letters, spaces, dots, apostrophes and hyphens, 2 to 40 characters. */
internal fun nameError(label: String, value: String?): String? = when {
    /**
     * Null, empty and blank values get the "enter" message before the pattern is tried, so the
     * pattern never sees null.
     */
    value.isNullOrBlank() -> "Please enter your $label"
    /**
     * Only the matched copy is trimmed, so outer spaces don't count toward the 2 to 40. For
     * example, " Jo " passes as "Jo", while "J" (too short) and "J0hn" (a digit) fail.
     */
    !Regex("[\\p{L} .'-]{2,40}").matches(value.trim()) -> "Please enter a valid $label"
    else -> null
}
