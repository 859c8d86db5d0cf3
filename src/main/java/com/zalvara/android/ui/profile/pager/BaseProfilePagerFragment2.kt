/*
 * Subclasses supply the view model, the adapter and injectDependencies, which runs first in
 * onCreate so viewModelFactory is set before any use. The current page is tracked in two ways:
 * currentPosition follows the ViewPager's selection, while viewModelFragment follows child
 * lifecycle callbacks. The resume and pause hooks reach a subclass only if it also implements
 * FragmentLifecycleListener.
 */
package com.zalvara.android.ui.profile.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.profile.state.ProfilePagerBaseAdapter
import com.zalvara.android.ui.matches.BaseFragment
import com.zalvara.android.ui.profile.detail.data.ProfileTypeConstants
import databinding.FragmentProfileDetailPagerV2Binding
import listener.FragmentLifecycleListener
import viewmodel.ProfilePagerViewModel

/**
 * A pager of profile pages [F] over the ids of its "list" argument, opened at "position". The
 * current page is [viewModelFragment], handed to [onFragmentAdded] when it resumes.
 */
abstract class BaseProfilePagerFragment2<F : Fragment> : Fragment() {
    abstract val viewModel: ProfilePagerViewModel
    abstract val pagerAdapter: ProfilePagerBaseAdapter
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var binding: FragmentProfileDetailPagerV2Binding

    /**
     * The "profileType" argument must be an exact constant name; if it is missing, the first use
     * throws.
     */
    val profileTypeConstants by lazy { ProfileTypeConstants.valueOf(requireArguments().getString("profileType")!!) }
    val profilePageTabs: List<String> by lazy {
        // Without a "list", the single "profileId" is the only tab; with neither, the list is
        // empty and profileId below is null.
        requireArguments().getStringArrayList("list") ?: listOfNotNull(requireArguments().getString("profileId"))
    }
    val eventJourney by lazy { BaseFragment.getEventJourney(requireArguments()) }
    val isFromSimilarProfile by lazy { requireArguments().getBoolean("isFromSimilarProfile") }
    var currentPosition = 0
        private set
    /** The id of the profile on the current page. */
    val profileId: String? get() = profilePageTabs.getOrNull(currentPosition)
    var viewModelFragment: F? = null
        private set

    abstract fun injectDependencies()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependencies()
        // A missing "position" gives 0; the position is re-read on each creation, so a recreated
        // pager opens at the argument's position again.
        currentPosition = requireArguments().getInt("position")
        // false: only this fragment's direct children are tracked, not fragments nested inside the
        // pages.
        childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            @Suppress("UNCHECKED_CAST")
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) = onFragmentAdded(f as F)

            @Suppress("UNCHECKED_CAST")
            override fun onFragmentPaused(fm: FragmentManager, f: Fragment) = onFragmentRemoved(f as F)
        }, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProfileDetailPagerV2Binding.inflate(inflater, container, false)
        binding.viewPager.adapter = pagerAdapter
        // Set after the adapter is attached, so the pager opens at the argument's position.
        binding.viewPager.currentItem = currentPosition
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // A swipe updates only the position; viewModelFragment changes when the pages
                // resume and pause.
                currentPosition = position
            }
        })
        return binding.root
    }

    open fun onFragmentAdded(fragment: F?) {
        viewModelFragment = fragment
    }

    open fun onFragmentRemoved(fragment: F?) {
        // Identity check: if the new page resumes before the old one pauses, the old page's pause
        // leaves the new page in place. Example: A resumes, B resumes, A pauses, and the current
        // page stays B.
        if (viewModelFragment === fragment) viewModelFragment = null
    }

    fun updateBottomBarVisibility(show: Boolean) {
        // GONE, so the hidden bar takes no layout space.
        binding.defaultBottomView.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        // The hook runs after the fragment has resumed, and in onPause before it pauses, so it
        // always sees a resumed fragment.
        super.onResume()
        (this as? FragmentLifecycleListener)?.onResumeHook()
    }

    override fun onPause() {
        (this as? FragmentLifecycleListener)?.onPauseHook()
        super.onPause()
    }
}
