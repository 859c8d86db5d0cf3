/*
 * A page lives inside a parent pager fragment and uses the parent's view model, so all pages share
 * one; it needs viewModelFactory, injected in onCreate, before the first use. The host sets
 * parentListener, pagerView and the scroll threshold. The tooltip is tried whenever the profile
 * arrives or the pager is set, and after its callback fires it is never tried again. Results from
 * screens this page opened are fed into the same view model as successful actions.
 */
package com.zalvara.android.ui.profile.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.di.AppInjector
import com.odiashaadi.android.R
import com.zalvara.android.data.retrofitwrapper.Resource
import com.zalvara.android.model.relationship.ACTIONS
import com.zalvara.android.model.relationship.ActionResponse
import com.zalvara.android.model.relationship.RelationshipStatus
import com.zalvara.android.ui.matches.BaseFragment
import com.zalvara.android.ui.matches.ParentListener
import com.zalvara.android.ui.matches.ProfilePagerView
import com.zalvara.android.ui.profile.detail.data.Profile
import com.zalvara.android.ui.profile.detail.data.ProfileTypeConstants
import viewmodel.ProfileDetailViewModel

/**
 * One profile's page in the profile pager: its name, connect and block. Scrolled past its
 * threshold, the pager's action button shows the name; an invitation from the profile gets the
 * expiring tooltip. Actions go through the pager's view model.
 */
class ProfileDetailFragment2 : Fragment() {
    var parentListener: ParentListener? = null
    /** Once it has its pager, an invitation from the profile gets the expiring tooltip. */
    var pagerView: ProfilePagerView? = null
        set(value) {
            // Setting the pager, even to null, retries the tooltip; this covers a profile that
            // loaded before the pager was set.
            field = value
            showExpiringTooltip()
        }
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * A fraction of the scroll view's height, and 0 until set, so any downward scroll shows the
     * action button. Example: height 1000 and threshold 0.5: y 501 binds the button, y 500 hides
     * it.
     */
    private var scrollThreshold = 0f
    private var profile: Profile? = null
    /**
     * Set only inside the callback passed to the pager; until then, each try may show the tooltip
     * again.
     */
    private var tooltipShown = false
    /**
     * The id argument is required; a page built without newInstance throws on first use.
     */
    private val profileId by lazy { requireArguments().getString(ARG_ID)!! }
    private val viewModel by lazy {
        // requireParentFragment throws when the page is not hosted inside a fragment.
        ViewModelProvider(requireParentFragment(), viewModelFactory)[ProfileDetailViewModel::class.java]
    }

    /** The profile's name, once loaded. */
    val title: CharSequence? get() = profile?.basic?.displayName

    fun setScrollThreshold(threshold: Float) {
        scrollThreshold = threshold
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppInjector.injector.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_profile_detail_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val name = view.findViewById<TextView>(R.id.profile_name)
        // Each new profile replaces the cached one and retries the tooltip.
        viewModel.observeProfile(profileId).observe(viewLifecycleOwner) {
            profile = it
            name.text = it.basic.displayName
            showExpiringTooltip()
        }
        view.findViewById<NestedScrollView>(R.id.page_scroll).setOnScrollChangeListener { v: NestedScrollView, _, y, _, _ ->
            if (y > v.height * scrollThreshold) parentListener?.bindActionButton() else parentListener?.hideActionButton()
        }
        view.findViewById<View>(R.id.btn_connect).setOnClickListener { send(ACTIONS.CONNECT) }
        view.findViewById<View>(R.id.btn_block).setOnClickListener { send(ACTIONS.BLOCK) }
    }

    private fun showExpiringTooltip() {
        if (tooltipShown) return
        // contactStatus is compared with MEMBER_CONTACTED's name, ignoring case; any other status,
        // or no profile yet, returns without showing anything.
        val profile = profile?.takeIf { it.relationshipActions.contactStatus.equals(RelationshipStatus.MEMBER_CONTACTED.name, true) } ?: return
        // Anchored to the name view; nothing happens while pagerView is null.
        pagerView?.showExpiringProfileTooltip(requireView().findViewById(R.id.profile_name), profile) { tooltipShown = true }
    }

    private fun send(action: ACTIONS) {
        // The journey comes from this page's arguments, where newInstance put it.
        val journey = BaseFragment.getEventJourney(requireArguments())
        // The result reaches the shared view model before the toast, so its other observers get it
        // even when the page has lost its context.
        viewModel.performAction(profileId, action, journey) { result ->
            viewModel.onActionState(result)
            // A toast appears only when the response has a message and the page still has a
            // context.
            result.data?.message?.let { Toast.makeText(context ?: return@let, it, Toast.LENGTH_SHORT).show() }
        }
    }

    fun scrollToTop() {
        // Does nothing when the view is gone.
        view?.findViewById<NestedScrollView>(R.id.page_scroll)?.scrollTo(0, 0)
    }

    /** A screen opened from this page reports the action it performed on this profile. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The name must match an ACTIONS constant exactly; a missing or unknown name is ignored.
        // ProfileDetailActivity3 sends it as actions.name, which always matches.
        val action = data?.getStringExtra("my_matches_stack_action")?.let { name -> ACTIONS.entries.firstOrNull { it.name == name } }
        if (resultCode == Activity.RESULT_OK && action != null) {
            // A missing profile_id falls back to this page's own id.
            viewModel.onActionState(Resource.success(ActionResponse(action, data.getStringExtra("profile_id") ?: profileId)))
        }
    }

    companion object {
        private const val ARG_ID = "profile_id"

        @Suppress("UNUSED_PARAMETER")
        fun newInstance(profileId: String, profileType: ProfileTypeConstants, eventJourney: journey.EventJourney, isFromSearch: Boolean) =
            ProfileDetailFragment2().apply {
                arguments = Bundle().apply {
                    putString(ARG_ID, profileId)
                    // Stored through BaseFragment so that getEventJourney in send can read it
                    // back.
                    BaseFragment.putEventJourney(this, eventJourney)
                }
            }
    }
}
