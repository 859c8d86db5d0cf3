/*
 * Hosts a pager of ProfileDetailFragment2 pages and acts as their ProfilePagerView and
 * ParentListener. Pages call back into it to place the overlay, show the expiring-profile tooltip
 * and show or hide the bottom action button. The view model and adapter are created lazily on
 * first use, and the view model picks a decorator from profileTypeConstants at that moment. Pages
 * are linked to this host in onFragmentAdded and unlinked in onFragmentRemoved, and results for
 * one request code are handed to the current page.
 */
package com.zalvara.android.ui.profile.pager

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.razorpay.R as RazorpayR
import com.zalvara.android.repo.profile.decorators.DECORATOR
import com.zalvara.android.ui.inbox.expiring.util.getTooltipTextContent
import com.zalvara.android.ui.matches.BaseFragment
import com.zalvara.android.ui.matches.ParentListener
import com.zalvara.android.ui.matches.ProfilePagerView
import com.zalvara.android.ui.profile.detail.ProfileDetailFragment2
import com.zalvara.android.ui.profile.detail.data.Profile
import com.zalvara.android.utils.ZalvaraUtils
import com.zalvara.android.utils.tool_tip.BalloonUtils
import listener.FragmentLifecycleListener
import app.profile.state.ProfilePagerAdapter
import journey.EventJourney
import app.di.AppInjector
import viewmodel.ProfileDetailViewModel
import viewmodel.ProfilePagerViewModel
import java.util.ArrayList

class ProfileDetailPagerFragment2 : BaseProfilePagerFragment2<ProfileDetailFragment2>(), ProfilePagerView, ParentListener,
    FragmentLifecycleListener {

    /**
     * Built once on first access and scoped to this fragment's viewModelStore, so
     * profileTypeConstants must already be readable then. Recommendation is checked before
     * near-me, so a type matching both gets PROFILE_PAGE_RV, and a type matching neither gets
     * PROFILE_PAGE_2.
     */
    override val viewModel: ProfilePagerViewModel
            by lazy {
                ViewModelProvider(viewModelStore, viewModelFactory).get(ProfileDetailViewModel::class.java).apply {

                    val decoratorType = when {
                        recommendationChecker.isRecommendation(profileTypeConstants) -> DECORATOR.PROFILE_PAGE_RV

                        nearMeChecker.isNearMe(profileTypeConstants) -> {
                            DECORATOR.PROFILE_PAGE_NEAR_ME
                        }
                        else -> DECORATOR.PROFILE_PAGE_2
                    }
                    setDecoratorType(decoratorType)
                }
            }

    /**
     * Uses childFragmentManager, so pages are children of this fragment; the tab list, type,
     * journey and similar-profile flag are captured when it is first accessed.
     */
    override val pagerAdapter: ProfilePagerAdapter by lazy {
        ProfilePagerAdapter(childFragmentManager, profilePageTabs, profileTypeConstants, eventJourney, isFromSimilarProfile)
    }

    /**
     * Any exception while loading yields null, and lazy caches that null so loading is not
     * retried; bindActionButton then skips its animation block.
     */
    private val slideInAnimation by lazy {
        try {
            AnimationUtils.loadAnimation(context, RazorpayR.anim.abc_slide_in_top)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * A null yCoordinate leaves topMargin unchanged, though the params are still reassigned.
     * Example: a y of 1000 px and a conversion result of 356 px give a topMargin of 644.
     */
    override fun setHeight(yCoordinate: Int?) {
        binding.overlayContainer.root.apply {
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                // Place the overlay 178dp above the given position
                yCoordinate?.let { y ->
                    topMargin = (y - ZalvaraUtils.convertDip2Pixels(context, 178))
                }
            }

        }
    }

    override fun showExpiringProfileTooltip(view: View, profile: Profile, onSuccess: () -> Unit) {
        // Only a pager whose profileId argument matches profileId shows the tooltip; otherwise
        // onSuccess is not called.
        if (arguments?.getString("profileId") != profileId) {
            return
        }
        requireContext().let { context ->
            val balloon = BalloonUtils.getCustomBalloonForExpiringProfileCardV2(context)
            balloon.showAlignBottom(view)
            balloon.getContentView().findViewById<TextView>(com.odiashaadi.android.R.id.tooltip_txt).text =
                getTooltipTextContent(view.context, profile)
            balloon.getContentView().findViewById<Button>(com.odiashaadi.android.R.id.textView_got_it)
                .setOnClickListener {
                    balloon.dismiss()
                }
            // onSuccess runs right after the balloon is shown, not when it is dismissed.
            onSuccess()
        }
    }

    override fun hideActionButton() {
        // Swaps to the default bottom view; bindActionButton reverses this through its animation
        // listener.
        binding.actionButton.visibility = View.GONE
        binding.defaultBottomView.visibility = View.VISIBLE
    }

    override fun bindActionButton() {

        // The text is refreshed on every call, even when the button is already showing.
        val buttonText = viewModelFragment?.title
        binding.actionButton.text = buttonText

        // An already visible button keeps its existing listener and is not animated again.
        if (binding.actionButton.visibility == View.VISIBLE) {
            return
        }
        with(binding.actionButton) {

            setOnClickListener {
                viewModelFragment?.scrollToTop()
            }

            // Visibility flips only in onAnimationStart, so a null animation leaves both views as
            // they were.
            this.animation = slideInAnimation
            this.animation?.run {
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(p0: Animation?) {
                        binding.actionButton.visibility = View.VISIBLE
                        binding.defaultBottomView.visibility = View.GONE
                    }

                    override fun onAnimationEnd(p0: Animation?) {}

                    override fun onAnimationRepeat(p0: Animation?) {}
                })
                start()
            }

        }
    }

    override fun injectDependencies() {
        AppInjector.injector.inject(this)
    }

    override fun onFragmentAdded(fragment: ProfileDetailFragment2?) {
        super.onFragmentAdded(fragment)
        // These links let the page call setHeight, the tooltip and the bottom-button methods on
        // this host; only parentListener is cleared on removal.
        fragment?.parentListener = this
        fragment?.pagerView = this
    }

    override fun onFragmentRemoved(fragment: ProfileDetailFragment2?) {
        super.onFragmentRemoved(fragment)
        fragment?.parentListener = null
    }

    override fun onResumeHook() {
    }

    override fun onPauseHook() {
    }


    override fun showBottomBar() {
        updateBottomBarVisibility(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request code is forwarded to the current page; other codes stop at super.
        if (requestCode == 2022) {
            // The bounds check keeps instantiateItem from being asked for a position past the
            // adapter's count.
            if (currentPosition < pagerAdapter.count) {
                (pagerAdapter.instantiateItem(binding.viewPager, currentPosition) as ProfileDetailFragment2)
                    .onActivityResult(requestCode, resultCode, data)
            }
        }
    }


    companion object {

        fun newInstance(
            profileType: String, profileId: String, position: Int,
            list: List<String>?, isStatic: Boolean, eventJourney: EventJourney,
            scrollToPrefs: Boolean, isFromSimilarProfile: Boolean
        ): ProfileDetailPagerFragment2 {
            val fragment = ProfileDetailPagerFragment2()
            val args = Bundle().apply {
                putString("profileType", profileType)
                putString("profileId", profileId)
                putInt("position", position)
                // A null list leaves the key absent; the other keys are read back by name, as
                // showExpiringProfileTooltip does with profileId.
                list?.let { putStringArrayList("list", it as ArrayList<String>) }
                putBoolean("static", isStatic)
                putBoolean("scrollToPrefs", scrollToPrefs)
                putBoolean("isFromSimilarProfile", isFromSimilarProfile)
                BaseFragment.putEventJourney(this, eventJourney)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
