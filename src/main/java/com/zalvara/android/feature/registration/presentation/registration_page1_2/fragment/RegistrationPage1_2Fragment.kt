/*
 * Runs a registration page that collects a first and last name and passes user input and ViewModel
 * output between the screen and its hosting activity. onCreate injects the ViewModel holder before
 * onViewCreated first reads the lazy viewModel and connector, so the order is fixed by the
 * lifecycle. setupView registers click listeners, dispatches Init and starts collectors on eight
 * ViewModel flows, all tied to the view lifecycle. render passes each state's uiState to the
 * binding, and onEvent handles one-off events. Continue sends the trimmed name fields, then
 * dispatches Next 50 ms later.
 */
package com.zalvara.android.feature.registration.presentation.registration_page1_2.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import callback.RegistrationCallbacks
import com.odiashaadi.android.R
import com.zalvara.android.feature.registration.presentation.registration_page1_1.activity.RegistrationPage1Activity
import com.zalvara.android.feature.registration.presentation.widget.ToastVariant
import com.zalvara.android.ui.shared.NewZalvaraWebview2Acitivity
import com.zalvara.android.utils.extensions.hideKeyboard
import com.zalvara.kmm.helpers.view.FlowVMConnector
import com.shaaditech.helpers.fragment.BaseFragment
import databinding.FragmentRegistrationPage1_2Binding
import app.di.AppInjector
import flowview.FlowView
import javax.inject.Inject
import link.LinkHelper
import provider.ViewModelHolder
import registration.RegistrationAction
import registration.RegistrationEvent
import registration.RegistrationPage1_2ViewModel
import registration.RegistrationState
import toast.ToastHelper
import viewmodel.ViewModelFactory

class RegistrationPage1_2Fragment : BaseFragment<FragmentRegistrationPage1_2Binding>(), FlowView<RegistrationState, RegistrationEvent> {

    /**
     * Set by injectSelf in onCreate, so it is lateinit and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelProvider: ViewModelHolder<RegistrationPage1_2ViewModel>

    /**
     * Scoped to this fragment's ViewModelStore, so the factory calls the holder only when no
     * instance is stored yet; the first access is the Init dispatch in setupView.
     */
    private val viewModel: RegistrationPage1_2ViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory { viewModelProvider.get() }).get(RegistrationPage1_2ViewModel::class.java)
    }

    /**
     * Built lazily on the already-created viewModel and bound only after setupView has run.
     */
    private val connector by lazy {
        FlowVMConnector(this, viewModel)
    }
    /**
     * Holds a value only between onAttach and onDetach, and only if the host implements
     * RegistrationCallbacks; every use is null-safe, so other hosts leave these calls as no-ops.
     */
    var callbacks: RegistrationCallbacks? = null
        private set

    /**
     * Only read in onContinueClicked in this class; when it is null, the keyboard and focus steps
     * are skipped.
     */
    var focusedView: View? = null

    private val tag = "RegistrationPage1_2Fragment"

    override fun getTAG(): String {
        return tag
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is RegistrationCallbacks) this.callbacks = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectSelf()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_registration_page1_2
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        bindConnector()
    }

    override fun onDetach() {
        super.onDetach()
        callbacks = null
    }

    // #region - Setup
    private fun injectSelf() {
        AppInjector.injector.inject(this)
    }

    private fun bindConnector() {
        // The viewLifecycleOwner scope cancels the binding when the view is destroyed, even if the
        // fragment instance stays alive.
        connector.bind(viewLifecycleOwner.lifecycleScope)
    }

    private fun setupView() {

        callbacks?.apply {
            setupToolbar(binding.toolbar)
            onPageSetup()
        }

        binding.btnBack.setOnClickListener { onBackClicked() }

        viewModel.dispatch(RegistrationAction.Init)

        // Each collector is paused while the view lifecycle is below STARTED and is cancelled with
        // the view, so no collector touches a destroyed binding.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.errorFlow().collect(ErrorCollector(this@RegistrationPage1_2Fragment))
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.loadingFlow().collect(LoadingCollector(this@RegistrationPage1_2Fragment))
        }

        // The safe cast turns navigation into a no-op when the activity is not a ToolbarBack.
        val onNavigate = { (activity as? ToolbarBack)?.onBack() }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.navigationFlow().collect(NavigationCollector(this@RegistrationPage1_2Fragment, onNavigate))
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.validationFlow().collect(ValidationCollector(this@RegistrationPage1_2Fragment))

        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.buttonFlow().collect(ButtonCollector(this@RegistrationPage1_2Fragment))
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.resultFlow().collect(ResultCollector(this@RegistrationPage1_2Fragment))

        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.focusFlow().collect(FocusCollector(this@RegistrationPage1_2Fragment))
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.messageFlow().collect(MessageCollector(this@RegistrationPage1_2Fragment))
        }

        binding.btnContinue.setOnClickListener { onContinueClicked() }

        // The title follows the URL: a link containing "user/privacy" gets the privacy-policy
        // header, and any other link gets the terms header.
        LinkHelper.bind(binding.tvLink) {
            val titleId =
                if (it.contains("user/privacy")) R.string.activity_header_privacy_policy
                else R.string.activity_header_terms_and_condition
            startActivity(
                Intent(context, NewZalvaraWebview2Acitivity::class.java)
                    .putExtra("title", getString(titleId))
                    .putExtra("url", it)
            )
        }

        binding.ivTooltip.setOnClickListener { onTooltipClicked(it) }
    }

    override fun render(state: RegistrationState) {
        binding.setUiState(state.uiState)
    }

    /**
     * A Toast with a null message shows nothing, Navigate is forwarded to the host if it is
     * attached, and Unknown is ignored.
     */
    override fun onEvent(event: RegistrationEvent) {
        log("event: $event")
        when (event) {
            is RegistrationEvent.Toast -> event.message?.let { ToastHelper.show(requireContext(), it, ToastVariant.RED) }
            is RegistrationEvent.Navigate -> callbacks?.onNavigate(event)
            RegistrationEvent.Unknown -> Unit
        }
    }

    // #region - UI listener

    private fun onBackClicked() {
        callbacks?.onBackClicked()
    }

    /**
     * Dropping focus first ends editing on the active field before its text is read in
     * sendFormValues.
     */
    private fun onContinueClicked() {
        focusedView?.hideKeyboard()

        focusedView?.clearFocus()

        sendFormValues()
        // Move on shortly after the field values have been dispatched
        binding.container.postDelayed(Runnable {
            // The field dispatches in sendFormValues run synchronously before this Runnable is
            // queued, so Next is always dispatched after both name actions.
            viewModel.dispatch(RegistrationAction.Next)
        }, 50L)
    }

    private fun onTooltipClicked(v: View) {
        // The tooltip is anchored to the tapped view.
        RegistrationPage1Activity.showTooltip(
            getString(R.string.tooltip_content_reg_mobile),
            v,
            0
        )
    }

    /**
     * Both values are trimmed before dispatch, so "  Ana " is sent as "Ana" and a blank field
     * becomes an empty string.
     */
    private fun sendFormValues() {
        viewModel.dispatch(
            RegistrationAction.FirstName(binding.etFirstName.text.toString().trim(), false)
        )
        viewModel.dispatch(
            RegistrationAction.LastName(binding.etLastName.text.toString().trim(), false)
        )
    }
    //endregion - UI listener
}
