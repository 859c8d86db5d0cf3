/*
 * Shows one profile type's list. It reads the type from its arguments, takes the list and its
 * state from the view model, and draws rows through three adapter delegates. Card actions and
 * relationship results go back to the view model, except chat and upgrade, which open their
 * screens directly. The items and the latest state are kept here, so the empty view can be worked
 * out again whenever either one changes.
 */
package com.zalvara.android.ui.matches.revamp

import action.ActionListener
import action.ParentAction
import adapter.AdapterItem
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.AppInjector
import app.matches.ui.PremiumCarouselDelegate
import app.matches.ui.ProfileCardDelegate
import app.matches.ui.ProfileClickListener
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.zalvara.android.data.retrofitwrapper.Resource
import com.zalvara.android.model.relationship.ActionResponse
import com.zalvara.android.tracking.metadata.SCREEN
import com.zalvara.android.tracking.metadata.TAB
import com.zalvara.android.ui.chat.member_chat.PrivateChatActivity
import com.zalvara.android.ui.main.MainActivity
import com.zalvara.android.ui.matches.revamp.data.ErrorState
import com.zalvara.android.ui.matches.revamp.data.LoadingState
import com.zalvara.android.ui.matches.revamp.data.MatchesListState
import com.zalvara.android.ui.matches.revamp.data.MatchesRedirectMatchesData
import com.zalvara.android.ui.matches.revamp.data.SuccessState
import com.zalvara.android.ui.matches.revamp.newmatches.NewMatchesRedirectListItemView
import com.zalvara.android.ui.payment.pp1_plans.PaymentPlansActivity
import com.zalvara.android.ui.profile.detail.ProfileDetailActivity3
import com.zalvara.android.ui.profile.detail.data.ProfileTypeConstants
import com.zalvara.android.utils.constants.AppConstants
import databinding.MatchesLayoutBinding
import journey.EventJourney
import redirect.NewMatchesRedirectEvent
import redirect.NewMatchesRedirectState
import swipe.SwipeParadigmCase

/** The list of one profile type (argument profile_type), run by [MatchesListViewModel]. */
class MatchesFragment2 : Fragment(), MatchesTabInfo, ProfileClickListener {

    /**
     * Both fields are set by the injector in onCreateView, before onViewCreated first reads them.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var swipeParadigmCase: SwipeParadigmCase
    private lateinit var binding: MatchesLayoutBinding
    /**
     * Lazy, so the view model is built on first use, after injection has set the factory.
     */
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory).get(MatchesListViewModel::class.java) }
    private val listType by lazy {
        // With no argument, the list falls back to matches. A name that is not a
        // ProfileTypeConstants value makes valueOf throw.
        ProfileTypeConstants.valueOf(arguments?.getString(ARG_PROFILE_TYPE) ?: ProfileTypeConstants.matches.name)
    }
    /**
     * The source is the list type's name and the page is fixed, so every event from this list
     * carries the same journey.
     */
    private val journey by lazy { EventJourney(listType.name, "matches_listing") }
    private var items: List<AdapterItem> = emptyList()
    /**
     * Holds the last rendered state so that a later list update can render it again against the
     * new items.
     */
    private var state: MatchesListState? = null

    private val cardActionListener = object : ActionListener<ParentAction> {
        override fun onActionStateReceived(state: ParentAction): Boolean {
            // Only chat and upgrade map to a screen; any other action type goes through the view
            // model.
            val screen = mapOf("chat" to PrivateChatActivity::class.java, "upgrade" to PaymentPlansActivity::class.java)[state.actionType]
            // Opens the mapped screen with the card's profile id and marks the action as handled.
            if (screen != null) return true.also { startActivity(Intent(requireContext(), screen).putExtra("profile_id", state.profileId)) }
            // The profile id is set before onActionClick so the click applies to this card's
            // profile.
            viewModel.setProfileId(state.profileId)
            viewModel.onActionClick(state.actionType, null, false, "")
            return true
        }
    }
    private val relationshipListener = object : ActionListener<Resource<ActionResponse>> {
        override fun onActionStateReceived(state: Resource<ActionResponse>): Boolean {
            viewModel.onActionResult(state)
            // Every relationship result is handed to the view model and reported as handled.
            return true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Injection runs first, because onViewCreated reads the factory and swipeParadigmCase.
        AppInjector.injector.inject(this)
        binding = MatchesLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only the matches list gets a header; the swipe setting chooses between V2 and V1 for it.
        if (listType == ProfileTypeConstants.matches) {
            if (swipeParadigmCase.isEnabled(listType)) {
                binding.hiddenprofileLayout.matchesHeaderV2.root.visibility = View.VISIBLE
                configureHeaderV2(binding)
            } else {
                binding.hiddenprofileLayout.matchesHeaderV1.root.visibility = View.VISIBLE
                configureHeaderV1(binding)
            }
        }
        val activity = requireActivity() as AppCompatActivity
        // The adapter asks the delegates in this order, and the first one that accepts an item
        // draws its row.
        val adapter = ListDelegationAdapter<List<AdapterItem>>(
            ProfileCardDelegate(activity, cardActionListener, relationshipListener, this, listType, journey),
            PremiumCarouselDelegate(activity, cardActionListener, relationshipListener, this, journey), RedirectDelegate()
        )
        val layoutManager = LinearLayoutManager(activity)
        binding.matchesList.layoutManager = layoutManager
        binding.matchesList.adapter = adapter
        binding.matchesList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Reports the last visible row on every scroll, so the view model sees how far
                // down the list the member has reached.
                viewModel.onPositionReached(layoutManager.findLastVisibleItemPosition())
            }
        })
        // Gives the view model the list type and journey before any observer is attached or any
        // load starts.
        viewModel.init(listType, journey)
        viewModel.matchesList.observe(viewLifecycleOwner) {
            items = it
            adapter.items = it
            // Redraws every row, since the whole list is replaced.
            adapter.notifyDataSetChanged()
            // Hands the list back to the view model as well, after the adapter has it.
            viewModel.submitList(it)
            // Re-renders the kept state with the new items, so a list that arrives after
            // SuccessState still turns the empty view on or off.
            render(state)
        }
        viewModel.getMatchesListState().observe(viewLifecycleOwner) { render(it) }
        viewModel.getActionMessage().observe(viewLifecycleOwner) {
            // Blank messages are ignored, so only a non-blank message shows a toast.
            if (it.isNotBlank()) Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }
        viewModel.loadMatches()
    }

    /** Shows the state; the empty texts follow the items too, which may arrive after SuccessState. */
    private fun render(state: MatchesListState?) {
        this.state = state
        // The spinner shows only for a LoadingState whose loading flag is true.
        binding.progress.visibility = if (state is LoadingState && state.loading) View.VISIBLE else View.GONE
        binding.errorText.visibility = if (state is ErrorState) View.VISIBLE else View.GONE
        // Header and message are joined on a new line, skipping nulls; a header with no message
        // shows only the header.
        if (state is ErrorState) binding.errorText.text = listOfNotNull(state.header, state.message).joinToString("\n")
        // A loading or null state leaves the empty view as it was. An error state hides it.
        if (state is SuccessState || state is ErrorState) {
            val empty = state is SuccessState && items.isEmpty()
            binding.emptyLayout.visibility = if (empty) View.VISIBLE else View.GONE
            if (empty) {
                val noResult = ProfileTypeMapper.getNoResultData(requireContext(), listType)
                binding.emptyLabel.text = noResult.labelText
                binding.emptyButton.text = noResult.buttonText
                // The button moves to the search sub-tab only when the host is MainActivity; in
                // another host it does nothing.
                binding.emptyButton.setOnClickListener { (activity as? MainActivity)?.selectSubTab(AppConstants.SUBTAB.SEARCH) }
            }
        }
    }

    override fun onProfileClick(view: View, profileId: String, position: Int, type: ProfileTypeConstants) {
        // Only ProfileId rows give ids, in list order; redirect rows and other rows are left out.
        val ids = items.filterIsInstance<com.zalvara.android.ui.matches.revamp.data.ProfileId>().map { it.id }
        startActivity(
            Intent(requireContext(), ProfileDetailActivity3::class.java)
                .putExtra("profile_type", type.toString())
                .putExtra("profile_id", profileId)
                .putExtra("selected_position", position)
                .putStringArrayListExtra("profiles", ArrayList(ids))
        )
    }

    override fun getEventJourney() = journey
    override fun getTabID() = TAB.MATCHES
    /**
     * These overrides give the journey, tab and screen ids to MatchesTabInfo's callers; the
     * profile type is the type read from the arguments.
     */
    override fun getScreenID() = SCREEN.LISTING
    override fun getProfileType(): ProfileTypeConstants? = listType

    /** The row at the end of a list that leads back to my matches. */
    private inner class RedirectDelegate : AdapterDelegate<List<AdapterItem>>() {
        /**
         * Accepts only the redirect item, so profile and carousel rows go to the other delegates.
         */
        override fun isForViewType(items: List<AdapterItem>, position: Int) = items[position] is MatchesRedirectMatchesData

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val view = NewMatchesRedirectListItemView(parent.context)
            // This lambda sends the member to the my-matches sub-tab, and only when the host is
            // MainActivity.
            view.redirectToMyMatches = { (activity as? MainActivity)?.selectSubTab(AppConstants.SUBTAB.MY_MATCHES) }
            // A tap on the row sends the redirect event to the view.
            view.setOnClickListener { view.onEvent(NewMatchesRedirectEvent.RedirectToMyMatches) }
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(items: List<AdapterItem>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
            val data = items[position] as MatchesRedirectMatchesData
            (holder.itemView as NewMatchesRedirectListItemView).render(
                if (data.messageShown) NewMatchesRedirectState.RedirectMessage else NewMatchesRedirectState.Matches
            )
        }
    }

    companion object {
        /**
         * MainActivity writes this key and listType reads it.
         */
        const val ARG_PROFILE_TYPE = "profile_type"
    }
}
