/*
 * Backs the old name page. Typed names arrive through dispatch and are only stored. Init emits a
 * fresh state and replays the held profile form so the page can prefill. Next checks both names
 * with the shared name rule. On failure it publishes the errors and asks for focus on the first
 * bad field; on success it writes the names into the holder's profile form and emits Navigate.
 */
package registration

import base.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import reginput.RegInputDataHolder
import reginput.TemporaryProfileForm

/** The old registration's name page: first and last name, checked, kept and gone on from. */
class RegistrationPage1_2ViewModel(private val holder: RegInputDataHolder) : BaseViewModel<RegistrationState, RegistrationEvent>() {
    /** The fields' errors (null when valid). */
    data class Validation(val firstName: String? = null, val lastName: String? = null)
    enum class Field { FIRST_NAME, LAST_NAME }

    private var firstName: String? = null
    private var lastName: String? = null
    private val error = MutableStateFlow<String?>(null)
    private val loading = MutableStateFlow(false)
    private val navigation = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val validation = MutableStateFlow(Validation())
    private val button = MutableStateFlow(true)
    /**
     * replay = 1 keeps the last form, so a page that starts collecting after Init still receives
     * it.
     */
    private val result = MutableSharedFlow<TemporaryProfileForm>(replay = 1)
    private val focus = MutableSharedFlow<Field>(extraBufferCapacity = 1)
    private val message = MutableSharedFlow<String>(extraBufferCapacity = 1)

    fun errorFlow(): Flow<String?> = error
    fun loadingFlow(): Flow<Boolean> = loading
    fun navigationFlow(): Flow<Unit> = navigation
    fun validationFlow(): Flow<Validation> = validation
    fun buttonFlow(): Flow<Boolean> = button
    fun resultFlow(): Flow<TemporaryProfileForm> = result
    fun focusFlow(): Flow<Field> = focus
    fun messageFlow(): Flow<String> = message

    fun dispatch(action: RegistrationAction) {
        when (action) {
            RegistrationAction.Init -> {
                stateFlow().tryEmit(RegistrationState())
                result.tryEmit(holder.profileForm)
            }
            is RegistrationAction.FirstName -> firstName = action.value
            is RegistrationAction.LastName -> lastName = action.value
            RegistrationAction.Next -> next()
            else -> Unit
        }
    }

    private fun next() {
        // The names are checked as stored, untrimmed. nameError trims only for its pattern, so a
        // name with outer spaces passes and is saved with those spaces.
        val check = Validation(nameError("first name", firstName), nameError("last name", lastName))
        validation.value = check
        when {
            // Only one focus request goes out: when both names fail, the first name wins.
            check.firstName != null -> focus.tryEmit(Field.FIRST_NAME)
            check.lastName != null -> focus.tryEmit(Field.LAST_NAME)
            else -> {
                // copy keeps the form's other fields, such as a date of birth already held.
                holder.updateProfileForm(holder.profileForm.copy(firstName = firstName, lastName = lastName))
                effectFlow().tryEmit(RegistrationEvent.Navigate())
            }
        }
    }
}
