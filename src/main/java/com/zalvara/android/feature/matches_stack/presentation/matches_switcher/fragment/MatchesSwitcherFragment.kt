/*
 * Switches the matches tab's single container between the swipe stack and MatchesFragment2, always
 * by replacing whatever the container holds. The stack is added only on first creation; after
 * recreation the fragment manager restores the previous child. On resume, a pending openListing
 * request switches to the listing. Every child that implements SwitcherListener is told the tab
 * was selected on resume and hidden on pause.
 */
package com.zalvara.android.feature.matches_stack.presentation.matches_switcher.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.odiashaadi.android.R
import com.zalvara.android.feature.matches_stack.presentation.swipe_matches_container.fragment.SwipeMatchesContainerFragment
import com.zalvara.android.ui.matches.revamp.MatchesFragment2
import matchesswitcher.ICanSwitchBetweenMatchesListingAndStack
import switcher.SwitcherListener

/** The my-matches tab in swipe mode: the swipe stack, or the list of my matches, switched by either. */
class MatchesSwitcherFragment : Fragment(), ICanSwitchBetweenMatchesListingAndStack {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.matches_switcher_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState == null) show(SwipeMatchesContainerFragment())
    }

    override fun onResume() {
        super.onResume()
        if (openListing) {
            // The flag is cleared before switching, so each request is honoured only once.
            openListing = false
            switchToListing()
        }
        childFragmentManager.fragments.filterIsInstance<SwitcherListener>().forEach { it.onTabSelected() }
    }

    override fun onPause() {
        childFragmentManager.fragments.filterIsInstance<SwitcherListener>().forEach { it.onHidden() }
        super.onPause()
    }

    /**
     * Toggles on what the container holds now: the stack becomes the listing, and anything else
     * becomes a new stack.
     */
    override fun switchMatchesListing() =
        if (childFragmentManager.findFragmentById(R.id.matches_switcher_container) is SwipeMatchesContainerFragment) switchToListing()
        else show(SwipeMatchesContainerFragment())

    /**
     * The listing receives this fragment's own arguments.
     */
    override fun switchToListing() = show(MatchesFragment2().apply { arguments = this@MatchesSwitcherFragment.arguments })

    private fun show(fragment: Fragment) {
        childFragmentManager.beginTransaction().replace(R.id.matches_switcher_container, fragment).commit()
    }

    companion object {
        /** Set by a screen that sends the member to my matches as a listing; the next resume shows the listing. */
        @JvmField
        var openListing = false
    }
}
