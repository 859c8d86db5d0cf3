package com.zalvara.android.feature.matches_stack.presentation.matches_stack_component.fragment

import adapter.AdapterItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.matches.swipecontainer.SwipeMatchesContainerViewModel
import com.zalvara.android.ui.matches.revamp.data.ProfileId
import stackcomponent.CurrentItemProvider

/** The swipe stack's cards, a child of the stack screen; its own code is not in this code base. */
class MatchesStackComponentFragment : Fragment(), CurrentItemProvider {
    private val viewModel by viewModels<SwipeMatchesContainerViewModel>({ requireParentFragment() })

    /** The card on top: the first profile of the stack's list. */
    override fun getCurrentItem(): AdapterItem? = viewModel.profileTypeConstants?.let { type ->
        viewModel.profileDetailRepo.observePagedIds(type).value?.data?.data?.firstOrNull()?.let { ProfileId(it) }
    }
}
