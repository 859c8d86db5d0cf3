/*
 * Shows one event's list of matches and sends the user on to profile detail, private chat or
 * payment plans. The event id goes in through newInstance's arguments and is sent to the view
 * model as LoadMatches when the view is set up, and as ListScrolled after scroll-state changes. A
 * LifecycleStateObserver is built from this fragment and the view model. The render method turns
 * each state into adapter items, or into an availability result posted to the parent fragment
 * manager. Dependency injection in onCreate must run before anything touches the view model,
 * because its factory is the injected field.
 */
package com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_matches_container_fragment.fragment

import actions.ActionListener
import actions.ActionState
import actions.OpenPaymentPlans
import actions.OpenPrivateChat

import adapters.MatchesAdapter

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.odiashaadi.android.R
import com.zalvara.android.ui.chat.meet_tab.MeetOnlineAdapter
import com.zalvara.android.ui.chat.member_chat.PrivateChatActivity
import com.zalvara.android.ui.custom.PreCachingLayoutManager
import com.zalvara.android.ui.custom.rangeSeekBar.PixelUtil
import com.zalvara.android.ui.custom.scrolview.SimpleItemDividerDecorator
import com.zalvara.android.ui.payment.pp1_plans.PaymentPlansActivity
import com.zalvara.android.ui.profile.detail.ProfileDetailActivity3
import com.zalvara.android.ui.profile.detail.data.ProfileTypeConstants
import com.zalvara.android.utils.constants.AppConstants
import com.zalvara.android.utils.extensions.toBundle
import com.shaaditech.helpers.fragment.BaseFragment

import databinding.ShaadiLiveMatchesContainerFragmentBinding

import delegates.MatchesDelegateFactory
import delegates.PlaceholderDelegateFactory

import injection.DependencyGraph

import javax.inject.Inject

import journey.EventJourney

import listitems.MatchListItem

import livematches.ShaadiLiveMatchesAction
import livematches.ShaadiLiveMatchesContainerViewModel
import livematches.ShaadiLiveMatchesEvent
import livematches.ShaadiLiveMatchesState

import matchitems.MatchItemModel
import matchitems.PlaceholderItem

import observer.LifecycleStateObserver

import profilecard.ProfileCardListener

import renderer.ViewStateRenderer

class ZalvaraLiveMatchesContainerFragment :
    BaseFragment<ShaadiLiveMatchesContainerFragmentBinding>(),
    ViewStateRenderer<ShaadiLiveMatchesState, ShaadiLiveMatchesEvent>,
    ActionListener<ActionState> {

    /**
     * Fragments must be made here: eventId reads "event_id" back from these arguments, and without
     * them requireArguments would throw.
     */
    companion object Factory {
        fun newInstance(eventId: String): ZalvaraLiveMatchesContainerFragment =
            ZalvaraLiveMatchesContainerFragment().apply {
                arguments = bundleOf(
                    "event_id" to eventId
                )
            }
    }

    /**
     * Set by injectDependencies in onCreate; the viewModels lambda reads it only on first access
     * of viewModel, so that access must come after onCreate.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Read on first use in setupRecyclerView; a bundle without the key yields an empty string
     * instead of null.
     */
    private val eventId: String by lazy {
        requireArguments().getString("event_id", "")
    }

    /**
     * Built when the fragment is constructed. It receives this fragment and a
     * NoOpActionStateListener as its two listeners, so chat and payment actions can reach
     * onActionStateReceived.
     */
    val matchesDelegate: AdapterDelegate<List<MatchListItem>> =
        MatchesDelegateFactory.create(
            this@ZalvaraLiveMatchesContainerFragment,
            NoOpActionStateListener(),
            EventJourney("zalvara_live_onboarding_matches", "zalvara_live_onboarding_matches"),
            object : ProfileCardListener {
                override fun onProfileCardClicked(
                    profileCard: View,
                    profileId: String,
                    pos: Int,
                    profileType: ProfileTypeConstants,
                    evtRef: EventJourney?,
                    isCached: Boolean
                ) {
                    // The profile list holds only the clicked id; the card view, profile type,
                    // journey and cache flag are ignored.
                    openProfileDetail(pos, profileId, arrayListOf(profileId))
                }
            },
            ProfileTypeConstants.matches
        )

    /**
     * Lazy, so it is first created when setupRecyclerView attaches it. Both delegates share one
     * list, so matches and placeholders can sit side by side.
     */
    private val adapter: MatchesAdapter<MatchListItem> by lazy {
        MatchesAdapter(
            MeetOnlineAdapter.FilterDiffUtilConfig.create(),
            listOf(
                matchesDelegate,
                PlaceholderDelegateFactory.create()
            )
        )
    }

    val viewModel: ShaadiLiveMatchesContainerViewModel by viewModels { viewModelFactory }
    override fun getTAG(): String = "ZalvaraLiveMatchesContainerFragmentFragment"

    override fun getLayoutResource(): Int = R.layout.zalvara_live_matches_container_fragment

    private fun injectDependencies() {
        DependencyGraph.getComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate and before onViewCreated, so viewModelFactory is set by the
        // time setupRecyclerView dispatches through viewModel.
        injectDependencies()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // The adapter is attached before observation starts, so render always has a list to
        // update.
        observeActions()
    }

    /**
     * Bound to viewLifecycleOwner, so delivery stops when the view is destroyed, even while the
     * fragment itself lives on.
     */
    private fun observeActions() = LifecycleStateObserver(this, viewModel).observe(viewLifecycleOwner)

    override fun onEvent(event: ShaadiLiveMatchesEvent) {
        log("event: $event")
    }

    /**
     * Only OpenPrivateChat and OpenPaymentPlans are consumed, with true; any other state returns
     * false.
     */
    override fun onActionStateReceived(state: ActionState): Boolean {
        when (state) {
            is OpenPrivateChat -> {
                // Cast to a mutable map because openPrivateChat writes parent_source into the same
                // map it receives.
                openPrivateChat(state.params as MutableMap<String, Any>)
                return true
            }
            is OpenPaymentPlans -> {
                openPaymentPlans(state.params)
                return true
            }
        }
        return false
    }

    private fun openPrivateChat(chatParams: MutableMap<String, Any>) {
        Intent(
            requireContext(),
            PrivateChatActivity::class.java
        ).run {
            // The caller's map is changed in place before it becomes the intent's extras bundle.
            chatParams["parent_source"] = AppConstants.PANEL_ITEMS.CARD_VIEW.ordinal
            putExtras(chatParams.toBundle())
            startActivity(this)
        }
    }

    private fun openPaymentPlans(params: Map<String, String>?) {
        Intent(
            context,
            PaymentPlansActivity::class.java
        ).run {
            // With null params the payment screen opens with no extras.
            params?.forEach {
                putExtra(it.key, it.value)
            }
            startActivity(this)
        }
    }

    /**
     * The activity reads these bundle keys. evt_ref repeats the journey name given to the matches
     * delegate, and "static" is always true here.
     */
    fun openProfileDetail(pos: Int, profileId: String, profileIdsList: ArrayList<String>) {
        val intent = Intent(requireActivity(), ProfileDetailActivity3::class.java)
        intent.putExtras(
            Bundle().apply {
                putString("profile_type", ProfileTypeConstants.zalvara_live_matches.toString())
                putString("profile_id", profileId)
                putInt("selected_position", pos)
                putStringArrayList("profiles", profileIdsList)
                putString("evt_ref", "zalvara_live_onboarding_matches")
                putBoolean("static", true)
            }
        )
        startActivity(intent)
    }

    /**
     * MatchesLoaded and NoMatches both post to the same result key, true and false respectively.
     * The other states only reshape the list: for [A, B], RefreshRequested gives [A, B,
     * placeholder] and PlaceholdersRemoved returns [A, B].
     */
    override fun render(state: ShaadiLiveMatchesState) {
        when (state) {
            is ShaadiLiveMatchesState.MatchesLoaded -> {
                parentFragmentManager.setFragmentResult(
                    "zalvara_live_onboarding_matches_key",
                    bundleOf(
                        "are_matches_available" to true
                    )
                )
                // Each id is wrapped in a MatchItemModel, and the whole list is replaced, which
                // drops any placeholder.
                adapter.items = state.ids.map(::MatchItemModel)
            }

            is ShaadiLiveMatchesState.MatchesUpdated -> {
                adapter.items = state.ids.map(::MatchItemModel)
            }

            is ShaadiLiveMatchesState.RefreshRequested -> {
                // Appends the loading placeholder at the end of the list
                adapter.items = adapter.items + PlaceholderItem
            }

            is ShaadiLiveMatchesState.PlaceholdersRemoved -> {
                // Removes every placeholder, including extras left when RefreshRequested arrived
                // more than once.
                adapter.items = adapter.items.filter { it !is PlaceholderItem }
            }

            is ShaadiLiveMatchesState.NoMatches -> {
                parentFragmentManager.setFragmentResult(
                    "zalvara_live_onboarding_matches_key",
                    bundleOf(
                        "are_matches_available" to false
                    )
                )
            }
        }
    }

    /**
     * Runs on every view creation, so a recreated view dispatches LoadMatches again for the same
     * event.
     */
    private fun setupRecyclerView() = getBinding().matchesRecyclerView.run {
        viewModel.dispatch(
            ShaadiLiveMatchesAction.LoadMatches(
                eventId = eventId
            )
        )

        layoutManager = PreCachingLayoutManager(this@ZalvaraLiveMatchesContainerFragment.context, 0, 1200)
        // Zero change duration keeps list replacements from animating. The !! throws if the
        // animator has been set to null.
        itemAnimator!!.changeDuration = 0

        // Converts 4 dp to pixels for the divider spacing; at a density of 3 this is 12 px.
        val horizontalSpacingInPixel =
            PixelUtil.dpToPx(requireContext(), 4)
        addItemDecoration(
            SimpleItemDividerDecorator(
                horizontalSpacingInPixel,
                true
            )
        )
        adapter = this@ZalvaraLiveMatchesContainerFragment.adapter
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Fires on each scroll-state change (dragging, settling, idle), not on every pixel
            // scrolled, so one gesture can dispatch ListScrolled several times.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val lm = recyclerView.layoutManager as LinearLayoutManager
                val lastVisible: Int = lm.findLastVisibleItemPosition()
                // findLastVisibleItemPosition returns -1 when no item is visible, and that case
                // dispatches nothing.
                if (lastVisible >= 0) {
                    viewModel.dispatch(
                        ShaadiLiveMatchesAction.ListScrolled(
                            eventId = eventId,
                            lastVisibleItemPosition = lastVisible
                        )
                    )
                }
            }
        })
    }
}
