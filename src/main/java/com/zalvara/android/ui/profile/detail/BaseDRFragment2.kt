/*
 * Subclasses supply the type and screen and must set viewModelFactory and drRepo before the view
 * is created, because the lazy view models and onViewCreated read them. The profile comes from
 * today's recommendations narrowed to one id: the day's status and error pass through unchanged,
 * and the data is this profile or null. A connect response arrives on the same LiveData and
 * replaces the button's text.
 */
package com.zalvara.android.ui.profile.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import action.ActionListener
import com.zalvara.android.data.retrofitwrapper.Resource
import com.zalvara.android.feature.phone_verify_gamification.usecase.MalePaStatus
import com.zalvara.android.model.daily_recommendation.DRRepo
import com.zalvara.android.model.relationship.ACTIONS
import com.zalvara.android.model.relationship.ActionResponse
import com.zalvara.android.tracking.metadata.SCREEN
import com.zalvara.android.ui.matches.BaseFragment
import com.zalvara.android.ui.profile.detail.data.Profile
import com.zalvara.android.ui.profile.detail.data.ProfileTypeConstants
import databinding.FragmentProfileDetailPagerDrV2Binding
import pastatus.MalePaStatusViewModel
import pastatus.NoParams
import viewmodel.ProfileDetailViewModel

/**
 * A daily-recommendation profile page (argument "param1" is the id): the profile from today's
 * recommendations, and a bottom bar whose connect is sent through [profileViewModel] and relayed
 * to [onActionResponse]. The member's profile-activation status is fetched again each time a page resumes; a page
 * shown again (resumed, as the selected page or tab changes) shows its bottom bar again.
 */
abstract class BaseDRFragment2 : Fragment() {
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var drRepo: DRRepo
    lateinit var binding: FragmentProfileDetailPagerDrV2Binding
    /**
     * Scoped to the activity, so all pages in it share one status view model, and every page's
     * resume refreshes that shared instance.
     */
    val viewModelPa by lazy { ViewModelProvider(requireActivity(), viewModelFactory)[MalePaStatusViewModel::class.java] }
    /**
     * Scoped to this page, so each page loads and acts on its own profile.
     */
    val profileViewModel by lazy { ViewModelProvider(this, viewModelFactory)[ProfileDetailViewModel::class.java] }
    /** The status when the page was shown. */
    var malePaStatusCached: MalePaStatus? = null
    /** Told first of this page's action outcomes. */
    var actionListener: ActionListener<Resource<ActionResponse>>? = null
    /**
     * This class only ever clears it, in onPause; it is not saved, so a recreated page also starts
     * with false.
     */
    var isBottomCtaShown = false
    /**
     * Read lazily from the arguments, so the first use must come after the arguments are set.
     */
    val eventJourney by lazy { BaseFragment.getEventJourney(requireArguments()) }
    abstract val profileType: ProfileTypeConstants
    abstract val screenID: SCREEN

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProfileDetailPagerDrV2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The "param1" argument is required; a page without it throws here.
        val id = requireArguments().getString("param1")!!
        // Taken once when the view is created; the refresh on resume does not update this cached
        // value.
        malePaStatusCached = viewModelPa.getMalePaStatus(NoParams)
        // Example: for a day with profiles a and b, id b yields b; id c yields a Resource with the
        // day's status and null data.
        profileViewModel.load(drRepo.observeToday().map { day -> Resource(day.status, day.data?.profiles?.firstOrNull { it.id == id }, day.errorModel) })
        profileViewModel.resourceLiveData().observe(viewLifecycleOwner) {
            // Data that is neither a Profile nor an ActionResponse, and null, is ignored.
            when (val data = it?.data) {
                is Profile -> binding.profileName.text = data.basic.displayName
                is ActionResponse -> binding.ctaConnect.apply { text = data.message; isEnabled = false }
            }
        }
        // The result goes to onActionResponse, which does nothing unless a subclass overrides it.
        binding.ctaConnect.setOnClickListener { profileViewModel.performAction(id, ACTIONS.CONNECT, eventJourney, ::onActionResponse) }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes first and then reports visibility, so subclasses learn the page is visible
        // after every resume.
        viewModelPa.refresh()
        onTabVisibilityChanged(true)
    }

    override fun onPause() {
        super.onPause()
        isBottomCtaShown = false
    }

    /** An action's outcome on this page. */
    open fun onActionResponse(actionResponse: Resource<ActionResponse>) {}

    /**
     * Does nothing in the base class; here only onResume calls it, always with true.
     */
    open fun onTabVisibilityChanged(isVisible: Boolean) {}
}
