/*
 * Binds streams from the page 1.2 view model to RegistrationPage1_2Fragment's views, one
 * FlowCollector per stream, each reaching the views through the fragment's binding. Because they
 * write to views directly, they must be collected on the main thread and only while the binding
 * exists. Errors and messages become red and green toasts, and loading and visibility flags drive
 * the continue button. Restored input, validation errors and focus requests go to the first-name
 * and last-name fields.
 */
package com.zalvara.android.feature.registration.presentation.registration_page1_2.fragment

import android.view.View
import com.zalvara.android.feature.registration.presentation.widget.ToastVariant
import kotlinx.coroutines.flow.FlowCollector
import reginput.TemporaryProfileForm
import registration.RegistrationPage1_2ViewModel
import toast.ToastHelper

/** A host that steps back a page from its toolbar. */
interface ToolbarBack {
    fun onBack()
}

/** A general error: shown as a red toast. */
class ErrorCollector(private val fragment: RegistrationPage1_2Fragment) : FlowCollector<String?> {
    /**
     * A null value means no error, and no toast is shown.
     */
    override suspend fun emit(value: String?) { value?.let { ToastHelper.show(fragment.requireContext(), it, ToastVariant.RED) } }
}

/** While loading, continue is off. */
class LoadingCollector(private val fragment: RegistrationPage1_2Fragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) { fragment.binding.btnContinue.isEnabled = !value }
}

/**
 * The navigation callback runs only while the fragment is attached, so a late emission after the
 * fragment is removed is dropped.
 */
class NavigationCollector(private val fragment: RegistrationPage1_2Fragment, private val onNavigate: () -> Unit?) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) { if (fragment.isAdded) onNavigate() }
}

/** The fields' errors under them. */
class ValidationCollector(private val fragment: RegistrationPage1_2Fragment) : FlowCollector<RegistrationPage1_2ViewModel.Validation> {
    override suspend fun emit(value: RegistrationPage1_2ViewModel.Validation) {
        // A null error clears the field's error; a non-null one shows it.
        fragment.binding.etFirstName.error = value.firstName
        fragment.binding.etLastName.error = value.lastName
    }
}

class ButtonCollector(private val fragment: RegistrationPage1_2Fragment) : FlowCollector<Boolean> {
    /**
     * False removes continue from the layout instead of only hiding it.
     */
    override suspend fun emit(value: Boolean) { fragment.binding.btnContinue.visibility = if (value) View.VISIBLE else View.GONE }
}

/** The names entered before fill the fields. */
class ResultCollector(private val fragment: RegistrationPage1_2Fragment) : FlowCollector<TemporaryProfileForm> {
    override suspend fun emit(value: TemporaryProfileForm) {
        // A null name leaves whatever the field already holds.
        value.firstName?.let { fragment.binding.etFirstName.setText(it) }
        value.lastName?.let { fragment.binding.etLastName.setText(it) }
    }
}

/** Focus goes to the field to mend. */
class FocusCollector(private val fragment: RegistrationPage1_2Fragment) : FlowCollector<RegistrationPage1_2ViewModel.Field> {
    override suspend fun emit(value: RegistrationPage1_2ViewModel.Field) {
        // Any field other than FIRST_NAME focuses the last-name field.
        val field = if (value == RegistrationPage1_2ViewModel.Field.FIRST_NAME) fragment.binding.etFirstName else fragment.binding.etLastName
        field.requestFocus()
        // Recorded on the fragment so that it knows which field was last given focus.
        fragment.focusedView = field
    }
}

class MessageCollector(private val fragment: RegistrationPage1_2Fragment) : FlowCollector<String> {
    override suspend fun emit(value: String) = ToastHelper.show(fragment.requireContext(), value, ToastVariant.GREEN)
}
