/*
 * Drives a registration form page where the user enters a first and last name and a day, month and
 * year of birth. Edits flow one way: text watchers, focus listeners and editor actions turn them
 * into RegistrationIntent dispatches on the view model. Per-field state flows, plus the render and
 * onEvent calls made through the connector, push text, errors, button state, focus moves and
 * forward navigation back to the views. Dependencies are injected in onCreate, before the lazily
 * built view model is first touched in onViewCreated. An autofill callback is registered on resume
 * and removed on pause, and re-sends the name fields once the autofill input is hidden.
 */
package com.zalvara.android.feature.registration_redesign.presentation.registration_redesign_page1_2.fragment

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.autofill.AutofillManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.odiashaadi.android.R
import com.zalvara.android.utils.extensions.hideKeyboard
import com.zalvara.kmm.helpers.view.FlowVMConnector
import com.shaaditech.helpers.fragment.BaseFragment
import databinding.Page1_2Binding
import di.DependencyGraph
import factory.ViewModelFactory
import javax.inject.Inject
import kotlinx.coroutines.delay
import mvi.MviView
import navigation.NavigationHost
import provider.ViewModelProviderHolder
import registration.RegistrationEvent
import registration.RegistrationIntent
import registration.RegistrationState
import registration.RegistrationViewModel

class RegistrationRedesignPage1_2Fragment :
    BaseFragment<Page1_2Binding>(), MviView<RegistrationState, RegistrationEvent> {

    private val tag = "RegistrationRedesignPage1_2Fragment"

    /**
     * Filled by DependencyGraph in onCreate; reading viewModel before that fails because this
     * lateinit is still unset.
     */
    @Inject
    lateinit var viewModelProvider: ViewModelProviderHolder<RegistrationViewModel>

    /**
     * Built on first access, which is setupView's Init dispatch in onViewCreated. The factory
     * pulls the instance from viewModelProvider, and ViewModelProvider keeps it for the fragment's
     * scope, so later views reuse the same view model.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelFactory { viewModelProvider.get() })[RegistrationViewModel::class.java]
    }
    /**
     * Given this fragment as its MviView together with the view model; render and onEvent are the
     * callbacks this fragment offers it.
     */
    private val connector by lazy { FlowVMConnector(this, viewModel) }

    /**
     * Holds the wrapper of the last field that gained focus, not the EditText itself. It is set
     * only by the focus listeners and never reset to null, so after focus leaves a field it still
     * points there.
     */
    var focusedView: View? = null
    private var autofillManager: AutofillManager? = null
    private var autofillCallback: AutofillManager.AutofillCallback? = null
    private var navigationListener: NavigationHost? = null

    override fun getTAG(): String = tag

    override fun getLayoutId(): Int = R.layout.fragment_registration_redesign_page1_2

    /**
     * Every state replaces the title and button state outright; a hidden button uses GONE, so it
     * takes no layout space.
     */
    override fun render(state: RegistrationState) {
        log("render: $state")
        getBinding().tvTitle.text = state.title
        val buttonState = state.buttonState
        getBinding().btnContinue.visibility = if (buttonState.visible) View.VISIBLE else View.GONE
        getBinding().btnContinue.isEnabled = buttonState.enabled
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When the host activity does not implement NavigationHost the listener stays null, and
        // NavigateNext then does nothing.
        if (context is NavigationHost) {
            navigationListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependencies()
    }

    override fun onDetach() {
        super.onDetach()
        navigationListener = null
    }

    /**
     * Pairs with onResume: each resume builds a new callback object, so the old one must be
     * dropped here first.
     */
    override fun onPause() {
        super.onPause()
        unregisterAutofillCallback()
    }

    override fun onResume() {
        super.onResume()
        registerAutofillCallback()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        connectFlow()
    }

    /**
     * Events not matched below, like NoOp, are ignored.
     */
    override fun onEvent(event: RegistrationEvent) {
        log("event: $event")
        when (event) {
            RegistrationEvent.NoOp -> {}
            RegistrationEvent.NavigateNext -> {
                navigationListener?.navigateForward()
            }
            RegistrationEvent.FocusDobMonth -> getBinding().etDobMonth.requestFocus()
            RegistrationEvent.FocusDobYear -> getBinding().etDobYear.requestFocus()
            else -> {}
        }
    }

    private fun injectDependencies() {
        DependencyGraph.get().inject(this)
    }

    private fun connectFlow() {
        connector.connect(viewLifecycleOwner.lifecycleScope)
    }

    private fun unregisterAutofillCallback() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && autofillCallback != null && autofillManager != null) {
            autofillManager?.unregisterCallback(autofillCallback!!)
        }
    }

    private fun setupView() {
        // Dispatched each time a view is created, including when the fragment returns from the
        // back stack with a fresh view.
        viewModel.dispatch(RegistrationIntent.Init)
        bindEditorActions()

        // Tied to the view lifecycle, so collection pauses below STARTED and ends when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.firstNameState.collect {
                getBinding().tilFirstName.setError(it.error)
                // setText also fires the FirstNameChanged text watcher added in addTextWatchers,
                // so each emission is dispatched back to the view model.
                getBinding().etFirstName.setText(it.text)
                try {
                    // Puts the cursor after the text; null text gives 0. Any exception, such as an
                    // index past the field's length, is printed and skipped.
                    getBinding().etFirstName.setSelection(it.text?.length ?: 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The listener is replaced on every emission. Text is trimmed before dispatch, so
                // "  Ana " is sent as "Ana" with the new focus flag.
                getBinding().etFirstName.setOnFocusChangeListener { view, focus ->
                    val text: String = (view as EditText).text.toString().trim()
                    viewModel.dispatch(RegistrationIntent.FirstNameFocusChanged(text, focus))
                    if (focus) {
                        focusedView = getBinding().tilFirstName
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.lastNameState.collect {
                getBinding().tilLastName.setError(it.error)
                getBinding().etLastName.setText(it.text)
                try {
                    getBinding().etLastName.setSelection(it.text?.length ?: 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                getBinding().etLastName.setOnFocusChangeListener { view, focus ->
                    val text: String = (view as EditText).text.toString().trim()
                    viewModel.dispatch(RegistrationIntent.LastNameFocusChanged(text, focus))
                    if (focus) {
                        focusedView = getBinding().tilLastName
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.dobDayState.collect {
                // A non-null blank string flags the field without giving it a message of its own;
                // null clears the flag. The message text comes from errorState below.
                getBinding().tilDobDay.setError(if (it.error != null) " " else null)
                getBinding().etDobDay.setText(it.text)
                try {
                    getBinding().etDobDay.setSelection(it.text?.length ?: 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                getBinding().etDobDay.setOnFocusChangeListener { view, focus ->
                    val text: String = (view as EditText).text.toString().trim()
                    viewModel.dispatch(RegistrationIntent.DobDayFocusChanged(text, focus))
                    if (focus) {
                        focusedView = getBinding().tilDobDay
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.dobMonthState.collect {
                getBinding().tilDobMonth.setError(if (it.error != null) " " else null)
                getBinding().etDobMonth.setText(it.text)
                try {
                    getBinding().etDobMonth.setSelection(it.text?.length ?: 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                getBinding().etDobMonth.setOnFocusChangeListener { view, focus ->
                    val text: String = (view as EditText).text.toString().trim()
                    viewModel.dispatch(RegistrationIntent.DobMonthFocusChanged(text, focus))
                    if (focus) {
                        focusedView = getBinding().tilDobMonth
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.dobYearState.collect {
                getBinding().tilDobYear.setError(if (it.error != null) " " else null)
                getBinding().etDobYear.setText(it.text)
                try {
                    getBinding().etDobYear.setSelection(it.text?.length ?: 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                getBinding().etDobYear.setOnFocusChangeListener { view, focus ->
                    val text: String = (view as EditText).text.toString().trim()
                    viewModel.dispatch(RegistrationIntent.DobYearFocusChanged(text, focus))
                    if (focus) {
                        focusedView = getBinding().tilDobYear
                    }
                }
            }
        }
        // Binds the message into the layout through the generated binding setter.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.errorState.collect {
                getBinding().setErrorMessage(it.error)
            }
        }

        addTextWatchers()

        // Clearing focus runs the focused field's listener, which dispatches its FocusChanged
        // intent with the final text right away.
        getBinding().btnContinue.setOnClickListener {
            focusedView?.hideKeyboard()
            focusedView?.clearFocus()
            // Continue is posted 50 ms later, so it reaches the view model after that focus-change
            // intent.
            getBinding().container.postDelayed({
                viewModel.dispatch(RegistrationIntent.Continue)
            }, 50L)
        }
    }

    private fun bindEditorActions() {
        // Each Next action moves focus one field along: first name, last name, day, month, year.
        // Returning true consumes the action.
        getBinding().etFirstName.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                getBinding().etLastName.requestFocus()
                true
            } else {
                false
            }
        }
        getBinding().etLastName.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                getBinding().etDobDay.requestFocus()
                true
            } else {
                false
            }
        }
        getBinding().etDobDay.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                getBinding().etDobMonth.requestFocus()
                true
            } else {
                false
            }
        }
        getBinding().etDobMonth.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                getBinding().etDobYear.requestFocus()
                true
            } else {
                false
            }
        }
        getBinding().etDobYear.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Done on the year field acts as a Continue tap; performClick's result is returned
                // as the handled flag.
                getBinding().btnContinue.performClick()
            } else {
                false
            }
        }
    }

    private fun registerAutofillCallback() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A new callback on each resume, so unregisterAutofillCallback always drops the one
            // registered most recently.
            autofillCallback = object : AutofillManager.AutofillCallback() {
                override fun onAutofillEvent(view: View, event: Int) {
                    super.onAutofillEvent(view, event)
                    if (event == AutofillManager.AutofillCallback.EVENT_INPUT_HIDDEN) {
                        // Uses the fragment's own scope, not the view's, and waits 300 ms after
                        // the hidden event before reading the name fields.
                        lifecycleScope.launchWhenStarted {
                            delay(300)
                            sendNameInputs()
                        }
                    }
                }
            }
            autofillManager = context?.getSystemService(AutofillManager::class.java)
            // Registered only where the system reports autofill support; elsewhere the callback is
            // kept but never fires.
            if (autofillManager?.isAutofillSupported == true) {
                autofillManager?.registerCallback(autofillCallback)
            }
        }
    }

    // Pushes the autofilled name fields to the view model.
    private fun sendNameInputs() {
        // The check uses untrimmed text while the dispatch trims it, so a field holding only "  "
        // passes and sends "".
        if (getBinding().etFirstName.text.toString().isNotEmpty()) {
            viewModel.dispatch(RegistrationIntent.FirstNameChanged(getBinding().etFirstName.text.toString().trim()))
            // Moves focus to the field's wrapper unless focusedView already points at it, so the
            // field's focus listener runs and dispatches its FocusChanged intent.
            if (focusedView != getBinding().tilFirstName) {
                getBinding().tilFirstName.requestFocus()
            }
        }
        if (getBinding().etLastName.text.toString().isNotEmpty()) {
            viewModel.dispatch(RegistrationIntent.LastNameChanged(getBinding().etLastName.text.toString().trim()))
            if (focusedView != getBinding().tilLastName) {
                getBinding().tilLastName.requestFocus()
            }
        }
    }

    /**
     * Watchers send the raw text on every change, with no trimming. These sends come both from
     * typing and from the collectors' setText calls.
     */
    private fun addTextWatchers() {
        getBinding().etFirstName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.dispatch(RegistrationIntent.FirstNameChanged(s.toString()))
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        getBinding().etLastName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.dispatch(RegistrationIntent.LastNameChanged(s.toString()))
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        getBinding().etDobDay.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.dispatch(RegistrationIntent.DobDayChanged(s.toString()))
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        getBinding().etDobMonth.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.dispatch(RegistrationIntent.DobMonthChanged(s.toString()))
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        getBinding().etDobYear.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.dispatch(RegistrationIntent.DobYearChanged(s.toString()))
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }
}
