/*
 * Backs page 1.2. Each field is its own state flow, and the names are prefilled from the holder.
 * Edits clear errors, names are checked when focus leaves them, and a two-character day or month
 * emits a focus event. Continue trims and re-checks the names, builds the date of birth and
 * requires an age of at least 18 against the injected today. Only when everything passes does it
 * save names and date into the holder and emit NavigateNext.
 */
package registration

import base.BaseViewModel
import java.time.DateTimeException
import java.time.LocalDate
import java.time.Period
import kotlinx.coroutines.flow.MutableStateFlow
import reginput.RegInputDataHolder

/** Page 1.2 of the redesigned registration: first and last name and the date of birth, checked before going on. */
class RegistrationViewModel(private val holder: RegInputDataHolder, private val today: () -> LocalDate = LocalDate::now) :
    BaseViewModel<RegistrationState, RegistrationEvent>() {
    val firstNameState = MutableStateFlow(FieldState(holder.profileForm.firstName))
    val lastNameState = MutableStateFlow(FieldState(holder.profileForm.lastName))
    /**
     * The date parts start empty; the holder's date of birth is not read back into them.
     */
    val dobDayState = MutableStateFlow(FieldState())
    val dobMonthState = MutableStateFlow(FieldState())
    val dobYearState = MutableStateFlow(FieldState())
    /**
     * errorState carries the single date-of-birth error for the group; any date edit clears it.
     */
    val errorState = MutableStateFlow(FieldState())

    fun dispatch(intent: RegistrationIntent) {
        when (intent) {
            RegistrationIntent.Init -> stateFlow().tryEmit(RegistrationState(title = "Tell us about yourself"))
            RegistrationIntent.Continue -> onContinue()
            is RegistrationIntent.FirstNameChanged -> textChanged(firstNameState, intent.text)
            is RegistrationIntent.LastNameChanged -> textChanged(lastNameState, intent.text)
            is RegistrationIntent.DobDayChanged -> dobChanged(dobDayState, intent.text, RegistrationEvent.FocusDobMonth)
            is RegistrationIntent.DobMonthChanged -> dobChanged(dobMonthState, intent.text, RegistrationEvent.FocusDobYear)
            is RegistrationIntent.DobYearChanged -> dobChanged(dobYearState, intent.text, null)
            is RegistrationIntent.FirstNameFocusChanged -> if (!intent.focus && intent.text.isNotEmpty()) firstNameState.value = FieldState(intent.text, nameError("first name", intent.text))
            is RegistrationIntent.LastNameFocusChanged -> if (!intent.focus && intent.text.isNotEmpty()) lastNameState.value = FieldState(intent.text, nameError("last name", intent.text))
            is RegistrationIntent.DobDayFocusChanged, is RegistrationIntent.DobMonthFocusChanged, is RegistrationIntent.DobYearFocusChanged -> Unit
        }
    }

    /** New text clears the field's error (the page sends back the text it is shown, which changes nothing). */
    private fun textChanged(field: MutableStateFlow<FieldState>, text: String) {
        if (text != field.value.text.orEmpty()) field.value = FieldState(text)
    }

    /** A full day or month moves on to the next date field. */
    private fun dobChanged(field: MutableStateFlow<FieldState>, text: String, next: RegistrationEvent?) {
        if (text == field.value.text.orEmpty()) return
        // Exactly two characters count as full. The year field passes no next event, so it never
        // moves focus.
        val full = text.length == 2
        field.value = FieldState(text)
        errorState.value = FieldState()
        if (full && next != null) effectFlow().tryEmit(next)
    }

    private fun onContinue() {
        val first = firstNameState.value.text?.trim()
        val last = lastNameState.value.text?.trim()
        firstNameState.value = FieldState(first, nameError("first name", first))
        lastNameState.value = FieldState(last, nameError("last name", last))
        val dob = dateOfBirth()
        val dobError = when {
            dob == null -> "Please enter a valid date of birth"
            // Period.between counts whole years. One day before the 18th birthday gives 17 and the
            // error; the birthday itself gives 18.
            Period.between(dob, today()).years < 18 -> "You must be at least 18 years old to register"
            else -> null
        }
        // One error goes on all three date parts, so a single wrong part marks day, month and year
        // alike.
        listOf(dobDayState, dobMonthState, dobYearState).forEach { it.value = it.value.copy(error = dobError) }
        errorState.value = FieldState(error = dobError)
        if (firstNameState.value.error == null && lastNameState.value.error == null && dobError == null) {
            // dob can't be null here, because a null date always sets dobError. toString writes it
            // in ISO yyyy-MM-dd form.
            holder.updateProfileForm(holder.profileForm.copy(firstName = first, lastName = last, dateOfBirth = dob.toString()))
            effectFlow().tryEmit(RegistrationEvent.NavigateNext)
        }
    }

    private fun dateOfBirth(): LocalDate? {
        // The trimmed year must be exactly four characters, so "95" is rejected rather than read
        // as year 95.
        val year = dobYearState.value.text?.trim()?.takeIf { it.length == 4 }?.toIntOrNull() ?: return null
        val month = dobMonthState.value.text?.trim()?.toIntOrNull() ?: return null
        val day = dobDayState.value.text?.trim()?.toIntOrNull() ?: return null
        // LocalDate.of throws on impossible values such as day 31 of month 4 or month 13, and
        // those become null. A date not before today is null as well, so today itself is invalid.
        return try { LocalDate.of(year, month, day).takeIf { it.isBefore(today()) } } catch (e: DateTimeException) { null }
    }
}
