/*
 * Runs the registration page that collects an email address, a mobile number and a country code,
 * and forwards every edit, focus change, picker result and submit to RegistrationRedesignViewModel
 * as RegistrationAction objects. Whole-page state comes back through the FlowVMConnector into
 * render and onEvent. Separate flows for the country code, email and mobile fields are collected
 * in setupView and written back into the views. Dependencies must be injected in onCreate before
 * anything touches viewModel. The connector and the collectors then start in onViewCreated, and
 * autofill monitoring runs only between onResume and onPause.
 */
package com.zalvara.android.feature.registration_redesign.presentation.registration_redesign_page1_4.fragment

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.autofill.AutofillManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsClient
import com.google.android.gms.auth.api.credentials.CredentialsOptions
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.odiashaadi.android.R
import com.zalvara.android.feature.registration.presentation.widget.ToastVariant
import com.zalvara.android.feature.registration_redesign.presentation.mobile_country_code_options_layer.fragment.MobileCountryCodeOptionsLayerFragment
import com.zalvara.android.ui.shared.NewZalvaraWebview2Acitivity
import com.zalvara.android.utils.extensions.hideKeyboard
import com.zalvara.kmm.helpers.view.FlowVMConnector
import com.shaaditech.helpers.fragment.BaseFragment
import registration.EmailFieldState
import registration.MobileFieldState
import registration.RegistrationAction
import registration.RegistrationEvent
import registration.RegistrationRedesignViewModel
import registration.RegistrationState
import inject.ViewModelProviderHolder
import kotlinx.coroutines.delay
import spans.onClickSpan
import toast.showToast
import mvi.MviView
import viewmodel.ViewModelFactory
import databinding.FragmentRegistrationRedesignPage14Binding
import di.DependencyGraph
import navigation.NavigationHost

/**
 * Acts as the MviView for the shared view model: render draws button state from RegistrationState,
 * and onEvent handles one-off RegistrationEvent values such as navigation and error toasts.
 */
class RegistrationRedesignPage1_4Fragment :
    BaseFragment<FragmentRegistrationRedesignPage14Binding>(),
    MviView<RegistrationState, RegistrationEvent> {

    /**
     * Set by DependencyGraph.inject in onCreate; reading viewModel before that throws because this
     * lateinit is still unset.
     */
    lateinit var viewModelProvider: ViewModelProviderHolder<RegistrationRedesignViewModel>

    /**
     * Created on first access through a factory that asks the injected provider for the instance,
     * so it depends on injectDependencies having run.
     */
    private val viewModel: RegistrationRedesignViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory { viewModelProvider.get() })
            .get(RegistrationRedesignViewModel::class.java)
    }

    /**
     * Binds this view to the view model's state and event streams; it only starts delivering once
     * startConnector gives it the view lifecycle scope.
     */
    private val connector: FlowVMConnector<RegistrationState, RegistrationEvent> by lazy {
        FlowVMConnector(this, viewModel)
    }

    private val phoneNumberUtil by lazy { PhoneNumberUtil.getInstance() }

    /**
     * Holds the text input layout of the last focused field (tilEmail or tilMobile), not the
     * EditText itself; the submit and country code clicks use it to hide the keyboard and drop
     * focus.
     */
    var focusedView: View? = null
    /**
     * Stays null when the host activity is not a NavigationHost, in which case navigation and back
     * requests are silently ignored.
     */
    var listener: NavigationHost? = null
        private set

    private var autofillCallback: AutofillManager.AutofillCallback? = null

    private var autofillManager: AutofillManager? = null

    /**
     * Both launchers are registered as property initializers because the activity result API
     * requires registration before the fragment is created.
     */
    private val phoneHintLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { setPhoneFromHint(it) }

    private val emailHintLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { setEmailFromHint(it) }

    override fun getTAG(): String =
        "RegistrationRedesignPage1_4Fragment"

    override fun getLayoutId(): Int =
        R.layout.fragment_registration_redesign_page1_4

    override fun render(state: RegistrationState) {
        log("render: $state")

        // A loading page takes priority: the button keeps its loading look and the visibility and
        // enabled flags are left as they were.
        val page = state.pageState

        when {
            // Loading state
            page.loading -> {
                binding.btnSubmit.showLoading()
            }

            // Visibility state
            else -> {
                binding.btnSubmit.isVisible = page.submitVisible
                binding.submitEnabled = page.submitEnabled
                // An idle page keeps whatever loading indicator the button already has; only
                // non-idle, non-loading states hide it.
                if (!page.idle) {
                    binding.btnSubmit.hideLoading()
                }
            }
        }
    }

    override fun onEvent(event: RegistrationEvent) {
        log("event: $event")
        when (event) {
            is RegistrationEvent.Navigate -> {
                // The link is hidden while moving on and shown again on Reset or ShowError, so it
                // is only clickable when the page is not navigating.
                binding.tvLink.visibility = View.GONE
                // submit button animation !
                binding.btnSubmit.onAnimationEnd {
                    listener?.onNavigate(event)
                }
            }

            RegistrationEvent.Reset -> {
                binding.tvLink.visibility = View.VISIBLE
            }

            is RegistrationEvent.ShowError -> {
                binding.tvLink.visibility = View.VISIBLE
                // An error without a message makes the link visible again but shows no toast.
                event.message?.let {
                    requireContext().showToast(
                        it,
                        ToastVariant.RED
                    )
                }
            }

            else -> Unit
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is NavigationHost) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependencies()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        startConnector()
    }

    override fun onResume() {
        super.onResume()
        // register callback for autofill flow
        registerAutofillCallback()
    }

    override fun onPause() {
        super.onPause()
        // unregister autofill callback
        unregisterAutofillCallback()
    }

    private fun injectDependencies() {
        // Must run before super-dependent code touches viewModel, since the lazy viewModel reads
        // viewModelProvider.
        DependencyGraph.get().inject(this)
    }

    private fun startConnector() {
        // Using the view lifecycle scope stops state delivery when the view is destroyed, even if
        // the fragment instance survives on the back stack.
        connector.start(viewLifecycleOwner.lifecycleScope)
    }

    private fun unregisterAutofillCallback() {
        val callback = autofillCallback
        // Uses whichever callback the latest onResume created; before Android O no callback
        // exists, so nothing is unregistered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && callback != null) {
            autofillManager?.unregisterCallback(callback)
        }
    }

    private fun registerAutofillCallback() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A fresh callback is built on every resume and replaces the previous reference that
            // onPause already unregistered.
            autofillCallback = object : AutofillManager.AutofillCallback() {
                override fun onAutofillEvent(view: View, event: Int) {
                    super.onAutofillEvent(view, event)
                    // Autofill can fill the fields while its picker is showing; once the picker
                    // hides, the current text of both fields is sent to the view model.
                    if (event == AutofillManager.AutofillCallback.EVENT_INPUT_HIDDEN) {
                        // autofill input hidden
                        lifecycleScope.launchWhenStarted {
                            // submit the field values after a 300ms delay
                            delay(300)
                            submitTextInputs()
                        }
                    }
                }
            }
            // The manager is looked up again each resume; if the context is gone or autofill is
            // not supported, no callback is registered.
            autofillManager = context?.getSystemService(AutofillManager::class.java)
            if (autofillManager?.isAutofillSupported == true) {
                autofillManager?.registerCallback(autofillCallback)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupView() {
        bindEditorActions()
        registerCountryCodeListener()
        // collect and update values from view model
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each emission rewrites the country code field with the code formatted through a
            // string resource, and hides the whole country row when the state is not visible.
            viewModel.countryCodeFlow().collect { state ->
                // country code
                binding.ilMobileCountry.isVisible = state.visible
                binding.etCountryCode.error = state.error
                binding.etCountryCode.setText(
                    context?.getString(R.string.mobile_country_code, state.code)

                )
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.emailFlow().collect { state ->
                updateEmailField(state)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.mobileFlow().collect { state ->
                updateMobileField(state)
            }
        }

        // add text watchers to fields
        addTextWatchers()

        // The country code field is not typed into; tapping it closes the keyboard and opens the
        // option layer, whose choice returns through registerCountryCodeListener.
        binding.etCountryCode.setOnClickListener {
            // hide soft keyboard if showing
            focusedView?.hideKeyboard()
            // clear current focus
            focusedView?.clearFocus()

            MobileCountryCodeOptionsLayerFragment.show(childFragmentManager)
        }

        binding.btnLogin.setOnClickListener {
            listener?.navigateBack()
        }

        // Each clicked link opens the in-app web view; a URL containing "user/privacy" gets the
        // privacy policy title, and any other link gets the terms and conditions title.
        binding.tvLink.onClickSpan { url ->
            startActivity(
                Intent(context, NewZalvaraWebview2Acitivity::class.java)
                    .putExtra(
                        "title",
                        getString(
                            if (url.contains("user/privacy")) R.string.activity_header_privacy_policy
                            else R.string.activity_header_terms_and_condition
                        )
                    )
                    .putExtra("url", url)
            )
        }

        binding.btnSubmit.setOnClickListener {
            // hide soft keyboard if showing
            focusedView?.hideKeyboard()
            // clear current focus
            focusedView?.clearFocus()

            // Clearing focus just before fires the fields' focus listeners, which dispatch their
            // FocusChanged actions; Submit is posted 50 ms later so it arrives after them.
            binding.container.postDelayed({
                // trigger submit action after 50ms
                viewModel.dispatch(RegistrationAction.Submit)
            }, 50)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateEmailField(state: EmailFieldState) {
        binding.emailVisible = state.visible
        // update enabled state
        binding.etEmail.isEnabled = state.enabled

        // update errors
        binding.tilEmail.error = state.error
        // Setting the text also fires the email text watcher, so the view model receives an
        // EmailChanged action carrying the value it just emitted.
        binding.etEmail.setText(state.value)
        try {
            // Puts the cursor at the end of the new text; a null value puts it at position 0.
            binding.etEmail.setSelection(state.value?.length ?: 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // An empty field does not open the keyboard on focus, leaving room for the email hint
        // picker; setEmailFromHint turns the keyboard back on.
        binding.etEmail.showSoftInputOnFocus = !(binding.etEmail.text.isNullOrEmpty())

        // The focus listener is replaced on every email state emission rather than stacked, so
        // only one listener is active at a time.
        binding.etEmail.setOnFocusChangeListener { view, hasFocus ->
            val text = (view as EditText).text.toString().trim()
            viewModel.dispatch(RegistrationAction.EmailFocusChanged(text, hasFocus))

            if (hasFocus) {
                // focusedView tracks the layout of the last focused field.
                focusedView = binding.tilEmail
                // launch email hint only if there is no email entered
                if (binding.etEmail.text.isNullOrBlank())
                    launchEmailHint()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateMobileField(state: MobileFieldState) {
        // update errors
        binding.tilMobile.error = if (state.error == null) null else " "
        binding.mobileError = state.error
        // The text is set before the new length filter is applied, so the previous filter can
        // shorten it. The selection index can then be past the text's end, and setSelection
        // throws; the catch only logs this.
        binding.etMobileNumber.setText(state.value)
        try {
            binding.etMobileNumber.setSelection(state.value?.length ?: 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // update max length
        binding.etMobileNumber.filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(state.maxLength.toInt()))
        // Like the email field, an empty mobile field focuses without the keyboard so the phone
        // hint picker can open instead.
        binding.etMobileNumber.showSoftInputOnFocus =
            !(binding.etMobileNumber.text.isNullOrEmpty())

        binding.etMobileNumber.setOnFocusChangeListener { view, hasFocus ->
            val text = (view as EditText)
                .text
                .toString()
                .trim()

            viewModel.dispatch(
                RegistrationAction.MobileFocusChanged(
                    text,
                    hasFocus
                )
            )

            if (hasFocus) {
                focusedView = binding.tilMobile
                // launch mobile hint only if there is no mobile number entered
                if (binding.etMobileNumber.text.isNullOrBlank())
                    launchPhoneHint()
            }
        }
    }

    private fun addTextWatchers() {
        // add text watchers to fields
        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every keystroke, paste, hint or programmatic setText is forwarded untrimmed as
                // EmailChanged.
                viewModel.dispatch(RegistrationAction.EmailChanged(s.toString()))
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
        binding.etMobileNumber.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A field holding only "0" is cleared instead of forwarded. The resulting empty
                // text re-enters this method and dispatches MobileChanged(""). Text such as "10"
                // is not affected because only the whole text is compared.
                if (s.toString() == "0") {
                    binding.etMobileNumber.setText("")
                } else {
                    viewModel.dispatch(RegistrationAction.MobileChanged(s.toString()))
                }
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
    }

    private fun bindEditorActions() {
        binding.etEmail.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // Next on the email keyboard moves focus to the mobile field, which may in turn
                // open the phone hint if that field is empty.
                EditorInfo.IME_ACTION_NEXT -> {
                    binding.etMobileNumber.requestFocus()
                    true
                }
                else -> false
            }
        }

        binding.etMobileNumber.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    // Done submits only when the binding says submit is enabled; returning false
                    // otherwise leaves the action to the keyboard's default handling.
                    if (binding.submitEnabled == true) {
                        binding.btnSubmit.performClick()
                        true
                    } else {
                        false
                    }
                }
                else -> {
                    false
                }
            }
        }
    }

    private fun launchEmailHint() {
        context?.let { mContext ->
            val hintRequest: HintRequest = HintRequest.Builder().setEmailAddressIdentifierSupported(true).build()
            val credentialsOptions: CredentialsOptions = CredentialsOptions.Builder().forceEnableSaveDialog().build()
            val credentialsClient: CredentialsClient = Credentials.getClient(mContext, credentialsOptions)
            val intent: PendingIntent = credentialsClient.getHintPickerIntent(hintRequest)
            // using startIntentSenderForResult
            try {
                val intentSenderRequest = IntentSenderRequest.Builder(intent.intentSender).build()
                emailHintLauncher.launch(intentSenderRequest)
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
            }
        }
    }

    private fun launchPhoneHint() {
        context?.let { mContext ->
            val hintRequest: HintRequest = HintRequest.Builder().setPhoneNumberIdentifierSupported(true).build()
            val credentialsOptions: CredentialsOptions = CredentialsOptions.Builder().forceEnableSaveDialog().build()
            val credentialsClient: CredentialsClient = Credentials.getClient(mContext, credentialsOptions)
            val intent: PendingIntent = credentialsClient.getHintPickerIntent(hintRequest)
            // using startIntentSenderForResult
            try {
                val intentSenderRequest = IntentSenderRequest.Builder(intent.intentSender).build()
                phoneHintLauncher.launch(intentSenderRequest)
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
            }
        }
    }

    private fun setEmailFromHint(result: ActivityResult?) {
        // The keyboard is re-enabled whatever the outcome, so after a dismissed picker the user
        // can type normally.
        binding.etEmail.showSoftInputOnFocus = true
        if (result != null) {
            // A cancelled picker returns no credential, and setText(null) leaves the field empty;
            // a chosen address goes through the text watcher as EmailChanged.
            val credential = result.data?.getParcelableExtra<Credential>(Credential.EXTRA_KEY)
            binding.etEmail.setText(credential?.id)
        }
    }

    private fun setPhoneFromHint(result: ActivityResult?) {
        binding.etMobileNumber.showSoftInputOnFocus = true
        // Unlike the email path, nothing is written to the field here; only a present credential
        // id is parsed and dispatched.
        val credential = result?.data?.getParcelableExtra<Credential>(Credential.EXTRA_KEY)
        credential?.id?.let {
            parseAndSubmitPhone(it)
        }
    }

    private fun parseAndSubmitPhone(phone: String) {
        try {
            // With an empty default region, only numbers in international form parse. For example,
            // "+44 7700 900123" gives country code 44 and national number 7700900123, dispatched
            // as the strings "44" and "7700900123". A number without a leading plus throws and is
            // only logged.
            val numberProto = phoneNumberUtil.parse(phone, "")

            viewModel.dispatch(
                RegistrationAction.PhoneNumberParsed(
                    numberProto.countryCode.toString(),
                    numberProto.nationalNumber.toString()
                )
            )
        } catch (e: NumberParseException) {
            e.printStackTrace()
        }
    }

    private fun submitTextInputs() {
        when {
            // Empty fields are skipped, so an autofill that filled only one field does not send a
            // blank value for the other.
            binding.etMobileNumber.text.toString().isNotEmpty() -> {
                // Unlike the text watcher, this path trims the value before dispatching.
                viewModel.dispatch(RegistrationAction.MobileChanged(binding.etMobileNumber.text.toString().trim()))
            }
        }
        when {
            binding.etEmail.text.toString().isNotEmpty() -> {
                viewModel.dispatch(RegistrationAction.EmailChanged(binding.etEmail.text.toString().trim()))
            }
        }
    }

    private fun registerCountryCodeListener() {
        // Listens on the child fragment manager because the country code layer is shown as a
        // child; the listener is tied to this fragment's lifecycle.
        childFragmentManager.setFragmentResultListener(
            "country_code_layer_request_key",
            this
        ) { _, bundle ->
            bundle.getString("country_code_layer_result_key")
                ?.let {
                    // A result bundle with no string under the result key is ignored.
                    viewModel.dispatch(RegistrationAction.CountryCodeSelected(it))
                }
        }
    }
}
