/*
 * Hosts a profile-detail screen with one redirect button, driven by a view model through intents,
 * states and events. Dependencies are injected in onCreate, before anything reads the view model.
 * After the view is created, the fragment connects itself to the view model through
 * FlowVMConnector and then sends a Load intent. Button clicks send RedirectClicked. Open and close
 * events from the view model go to the host activity's redirect actions when that activity
 * implements ICanRedirect. State updates reach render, which draws nothing.
 */
package com.zalvara.android.ui.profile.detail.redirection

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.odiashaadi.android.R
import com.shaaditech.helpers.fragment.BaseFragment
import com.shaaditech.helpers.view.connector.FlowVMConnector
import com.zalvara.android.ui.profile.detail.ICanRedirect
import redirect.RedirectionProfileDetailEvent
import redirect.RedirectionProfileDetailIntent
import redirect.RedirectionProfileDetailState
import redirect.RedirectionProfileDetailViewModel
import viewstate.ViewStateRenderer
import databinding.RedirectionProfileDetailBinding
import di.DependencyGraph

class RedirectionProfileDetailFragment :
    BaseFragment<RedirectionProfileDetailBinding>(),
    ViewStateRenderer<RedirectionProfileDetailState, RedirectionProfileDetailEvent> {

    companion object Factory {
        fun create() = RedirectionProfileDetailFragment()
    }

    /**
     * The viewModels delegate reads this only when viewModel is first accessed, so that access
     * must come after injection or the lateinit read throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    val viewModel by viewModels<RedirectionProfileDetailViewModel> { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before onViewCreated, which is where viewModel is first read.
        injectDependencies()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        observeViewModel()
        // The fragment is connected before Load is sent, so it is already observing when loading
        // starts.
        viewModel.dispatch(RedirectionProfileDetailIntent.Load)
    }

    override fun onEvent(event: RedirectionProfileDetailEvent) {
        when (event) {
            // If the host activity does not implement ICanRedirect, the as? cast gives null and
            // the event is ignored.
            RedirectionProfileDetailEvent.OpenRedirect -> (activity as? ICanRedirect)?.openRedirect()
            RedirectionProfileDetailEvent.CloseRedirect -> (activity as? ICanRedirect)?.closeRedirect()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_redirection_profile_detail
    }

    override fun render(state: RedirectionProfileDetailState) {

    }

    private fun injectDependencies() {
        DependencyGraph.get().register(this)
    }

    private fun observeViewModel() {
        // The connection uses the view lifecycle's scope, so it is cancelled when the view is
        // destroyed rather than when the fragment is.
        FlowVMConnector(this, viewModel).connect(viewLifecycleOwner.lifecycleScope, FlowVMConnector.LaunchWhen.CREATED)
    }

    private fun setupClickListeners() {
        binding.redirectButton.setOnClickListener(::onRedirectClicked)
    }

    private fun onRedirectClicked(view: View) {
        viewModel.dispatch(RedirectionProfileDetailIntent.RedirectClicked)
    }
}
