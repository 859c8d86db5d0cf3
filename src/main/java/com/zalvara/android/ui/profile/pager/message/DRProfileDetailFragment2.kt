/*
 * Shows a daily-recommendation profile and manages its bottom call-to-action strip. It switches
 * between the PA counter and the regular bottom bar based on the male PA status from viewModelPa.
 * onCreate injects and starts observing action resources, and the first non-null resource does the
 * initial reveal. onViewCreated starts collecting status changes, and tab visibility changes drive
 * later show and hide calls. Action responses pass through actionStateListener, which offers them
 * to actionListener first, falls back to profileViewModel, and lets ProfileActionHelper react
 * while the fragment is attached.
 */
package com.zalvara.android.ui.profile.pager.message

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zalvara.android.data.retrofitwrapper.Resource
import com.zalvara.android.feature.phone_verify_gamification.usecase.MalePaStatus
import com.zalvara.android.model.relationship.ActionResponse
import com.zalvara.android.tracking.metadata.SCREEN
import com.zalvara.android.ui.matches.BaseFragment
import com.zalvara.android.ui.matches.ParentListener
import com.zalvara.android.ui.profile.detail.BaseDRFragment2
import com.zalvara.android.ui.profile.detail.data.ProfileTypeConstants
import com.zalvara.android.utils.constants.AppConstants
import com.zalvara.android.utils.tabshelper.TabsAndBottomHelperSingleton
import action.ActionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import contextualphoto.ContextualPhotoLauncher
import contextualphoto.ProfileActionHelper
import pacounter.PaCounterAnimator
import pastatus.NoParams
import app.di.AppInjector
import journey.EventJourney

class DRProfileDetailFragment2: BaseDRFragment2() {


    /**
     * Read in actionStateListener; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contextualPhotoLauncher: ContextualPhotoLauncher

    /**
     * Receives the top layout height on each action resource; when null, that call is skipped.
     */
    var parentListener: ParentListener? = null

    /**
     * Set when the status turns COMPLETE and consumed by the next show in
     * updateBottomBarVisibility, which first restores the CTA to its default position.
     */
    private var bottomCtaPending = false

    /**
     * Limits the initial reveal in onActionStateUpdated to once per fragment instance.
     */
    private var bottomCtaShown = false

    /**
     * True hides and false shows, each through PaCounterAnimator while the status is
     * CAN_SHOW_COUNTER and through the tab helper otherwise.
     */
    private fun updateBottomBarVisibility(show: Boolean) {
        if(show) {
            if (viewModelPa.getMalePaStatus(NoParams) == MalePaStatus.CAN_SHOW_COUNTER){
                PaCounterAnimator.hideCounter(binding.linearBottomCta)
            }else {
                mTabBottomHelperSingleton.hideBottomBarWithAnimationDr(binding.linearBottomCta)
            }
        }else{
            if (viewModelPa.getMalePaStatus(NoParams) == MalePaStatus.CAN_SHOW_COUNTER){
                PaCounterAnimator.showCounter(binding.linearBottomCta)
            } else {
                if(bottomCtaPending) {
                    mTabBottomHelperSingleton.showBottomCTAUpDefault(binding.linearBottomCta)
                    bottomCtaPending = false
                }
                mTabBottomHelperSingleton.showBottomBarWithAnimationDr(binding.linearBottomCta)
            }
        }
    }

    private fun observeMalePaStatusChange() {
        lifecycleScope.launch(Dispatchers.Main) {
            viewModelPa.malePaStatusFlow()
                .distinctUntilChanged { old, new -> old.name == new.name }.collect {
                    coroutineContext.ensureActive()
                    // Animations fire only on a change away from malePaStatusCached. For example,
                    // a cached COMPLETE followed by an emitted CAN_SHOW_COUNTER animates the
                    // counter in.
                    if(it == MalePaStatus.CAN_SHOW_COUNTER && malePaStatusCached != MalePaStatus.CAN_SHOW_COUNTER){
                        PaCounterAnimator.showCounterAnimated(binding.linearBottomCta)
                    } else if(it == MalePaStatus.COMPLETE && malePaStatusCached != MalePaStatus.COMPLETE){
                        PaCounterAnimator.hideCounterAnimated(binding.linearBottomCta)
                        bottomCtaPending = true

                    }
                }
        }
    }

    override val profileType: ProfileTypeConstants = ProfileTypeConstants.daily_recommendations
    override val screenID = SCREEN.DR

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppInjector.injector.inject(this)

        // Registered after injection, with the fragment itself as lifecycle owner.
        profileViewModel.resourceLiveData().observe(this) { onActionStateUpdated(it) }
    }


    override fun onActionResponse(actionResponse: Resource<ActionResponse>) {
        super.onActionResponse(actionResponse)
        actionStateListener.onActionStateReceived(actionResponse)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeMalePaStatusChange()
    }

    override fun onTabVisibilityChanged(isVisible: Boolean) {
        // Acts only while the DAILY10 tab is selected. The bar is updated from the stored
        // isBottomCtaShown before isVisible replaces it, and the helper is told only when the
        // value changes.
        if(mTabBottomHelperSingleton.currentSelectedTab == AppConstants.MATCHES_SUB_TABS.DAILY10.ordinal) {
            updateBottomBarVisibility(isBottomCtaShown)
            if(isBottomCtaShown != isVisible) {
                isBottomCtaShown = isVisible
                mTabBottomHelperSingleton.setLastProfileVisitedActnBtnVisible(isVisible)
            }
        }
    }

    private fun onActionStateUpdated(resource: Resource<*>?) {
        resource?.apply {
            // Runs for every non-null resource, while the reveal below runs only once.
            parentListener?.setHeight(binding.topLayout.height)
            if(!bottomCtaShown) {
                if (viewModelPa.getMalePaStatus(NoParams) == MalePaStatus.CAN_SHOW_COUNTER) {
                    PaCounterAnimator.showCounterOnLoad(binding.linearBottomCta)
                }else {
                    mTabBottomHelperSingleton.showBottomCTAUpDefault(binding.linearBottomCta)
                }
                bottomCtaShown = true
            }
        }
    }

    val mTabBottomHelperSingleton: TabsAndBottomHelperSingleton by lazy { TabsAndBottomHelperSingleton.getInstance() }

    // Receives the action states of the profile
    private val actionStateListener = object :
        ActionListener<Resource<ActionResponse>> {
        override fun onActionStateReceived(state: Resource<ActionResponse>): Boolean {
            // A null actionListener counts as not handled, so profileViewModel then processes the
            // state.
            var handleBySuper = actionListener?.onActionStateReceived(state)?: false
            if(!handleBySuper) {
                profileViewModel.onActionState(state)
            }
            // childFragmentManager is only usable while attached, so the helper is skipped
            // otherwise; the return value reports only actionListener's result.
            if(isAdded) {
                ProfileActionHelper.handle(state, childFragmentManager, this@DRProfileDetailFragment2,
                    contextualPhotoLauncher, eventJourney.eventId())
            }
            return handleBySuper
        }
    }

    fun scrollToTop(){
        // Jumps without smooth scrolling and expands the app bar with animation.
        binding.recyclerView.scrollToPosition(0)
        binding.appBar.setExpanded(true, true)
    }

    companion object{
        fun newInstance(
            profileId: String, profileType : ProfileTypeConstants,
            eventJourney: EventJourney
        ): DRProfileDetailFragment2 {
            return DRProfileDetailFragment2().apply {
                arguments = Bundle().apply {
                    // Stored under param1 and param2, with the type in its string form.
                    putString("param1", profileId)
                    putString("param2", profileType.toString())
                    BaseFragment.putEventJourney(this, eventJourney)
                }
            }
        }
    }
}
