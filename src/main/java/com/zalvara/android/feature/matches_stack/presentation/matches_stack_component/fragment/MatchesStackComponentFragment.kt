/*
 * Shows the shared view model's profile ids as a swipeable card stack and turns card events into
 * calls on the parent fragment. The parent must implement StackSwipeListener, StackEmptyListener,
 * StackCardListener, ProfileClickListener and StackActionListener, or the casts throw. Each
 * emission of profileIdsFlow replaces the whole card list. The layout manager's topPosition
 * indexes into that list to find the current card, the card just swiped and whether the stack is
 * empty. Reaching the last card dispatches Add to load more, and an undone swipe scrolls the stack
 * back to that card.
 */
package com.zalvara.android.feature.matches_stack.presentation.matches_stack_component.fragment

import action.ActionListener
import action.ParentAction
import adapter.AdapterItem
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.matches.swipecontainer.RollBackEvent
import app.matches.swipecontainer.RollBackToStartEvent
import app.matches.swipecontainer.SwipeMatchesContainerViewModel
import app.matches.ui.ProfileCardView
import app.undo.UndoMessage
import com.odiashaadi.android.R
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting
import com.zalvara.android.feature.matches_stack.presentation.swipe_matches_container.viewmodel.ISwipeMatchesContainerAction.Actions
import com.zalvara.android.feature.matches_stack.presentation.undo_feature.PendingAction
import com.zalvara.android.model.relationship.RelationshipStatus
import com.zalvara.android.ui.matches.revamp.data.ProfileId
import com.zalvara.android.ui.profile.detail.data.ProfileTypeConstants
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import matchesui.ProfileClickListener
import stackcard.StackActionListener
import stackcard.StackCardActions
import stackcard.StackCardListener
import stackcard.StackEmptyListener
import stackcard.StackSwipeListener
import stackcomponent.CurrentItemProvider
import stackcomponent.RollbackChild
import stackcomponent.StackChild
import undo.PendingSwipe

/**
 * The swipe stack's cards, a child of the stack screen: the view model's queue of profiles on the card stack, top card
 * first. A swipe, a tap, the photo and the card's actions (shortlist, report, block, hide, and decline for an invitation)
 * go to the screen; an undone swipe brings its card back.
 */
class MatchesStackComponentFragment : Fragment(), CurrentItemProvider, CardStackListener, RollbackChild, StackChild {
    /**
     * Scoped to the parent fragment, so this stack shares the queue and repositories with the
     * parent and its other children.
     */
    private val viewModel by viewModels<SwipeMatchesContainerViewModel>({ requireParentFragment() })
    private lateinit var manager: CardStackLayoutManager
    private lateinit var stack: RecyclerView
    private val cards = Cards()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing this fragment as the listener routes the stack's swipe, appear and drag
        // callbacks here.
        manager = CardStackLayoutManager(inflater.context, this)
        stack = RecyclerView(inflater.context).apply { layoutManager = manager; adapter = cards }
        return stack
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A result without data leaves the current cards unchanged. Collection stops with the
        // view's lifecycle.
        viewModel.profileIdsFlow.onEach { res -> res.data?.data?.let { ids -> cards.items = ids.map(::ProfileId) } }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /** The card on top. */
    override fun getCurrentItem(): AdapterItem? = cards.items.getOrNull(manager.topPosition)

    /** The card just swiped: right selects it, left passes it by. */
    override fun onCardSwiped(direction: Direction?) {
        // By the time this runs, topPosition has moved past the swiped card. Swiping card 0 leaves
        // topPosition at 1, which picks items[0]. If that index is out of range, nothing happens.
        val item = cards.items.getOrNull(manager.topPosition - 1) ?: return
        val parent = parentFragment as StackSwipeListener
        // Only a right swipe counts as a selection. Left, up, down and a null direction all go to
        // onItemTapped.
        if (direction == Direction.Right) parent.onItemSelected(item) else parent.onItemTapped(item)
    }

    /** The last card on top loads the next page of the queue. */
    override fun onCardAppeared(view: View?, position: Int) {
        // With 10 cards, the card at position 9 appearing dispatches Add. The next page arrives
        // through profileIdsFlow and replaces the list.
        if (position == cards.itemCount - 1) viewModel.dispatchAction(Actions.Add)
    }

    override fun rollBack(event: RollBackEvent) = rewind(event.undoMessage)

    override fun rollBackToStart(event: RollBackToStartEvent) = rewind(event.undoMessage)

    /** Brings the swiped card back on top from the side it went to. */
    private fun rewind(message: UndoMessage) {
        // Only pending swipes are rewound; any other undo message does nothing here.
        val swipe = message as? PendingSwipe ?: return
        // Positive makes the card come back from the right; any other action brings it back from
        // the left.
        val side = if (swipe.action == PendingAction.Positive) Direction.Right else Direction.Left
        manager.setSwipeAnimationSetting(SwipeAnimationSetting.Builder().setDirection(side).build())
        // Scrolls to the card's index in the current list.
        stack.smoothScrollToPosition(cards.items.indexOf(swipe.profileId))
    }

    /** With no card left the screen shows its no-result panel. */
    override fun showNoMatches() {
        // Reports an empty stack only once topPosition has reached the card count, for example
        // topPosition 5 with 5 cards. While any card remains, nothing is shown.
        if (manager.topPosition >= cards.itemCount) (parentFragment as StackEmptyListener).showNoResults()
    }

    override fun showEmptyState() = showNoMatches()

    override fun hideBanner() {}

    override fun onCardDragging(direction: Direction?, ratio: Float) {}

    override fun onCardRewound() {}

    override fun onCardCanceled() {}

    override fun onCardDisappeared(view: View?, position: Int) {}

    /** Each card is the profile card that the lists use. */
    private inner class Cards : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<ProfileId> = emptyList()
            set(value) {
                field = value
                // Every new list rebinds all cards, because no diff is computed.
                notifyDataSetChanged()
            }

        override fun getItemCount() = items.size

        /**
         * Each card fills the whole stack and has a white background.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(ProfileCardView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val card = holder.itemView as ProfileCardView
            val id = items[position]
            // The profile is read from the view model's repository by id each time a card is
            // bound.
            card.setProfile(viewModel.profileDetailRepo.getProfile(id.id))
            // Decline shows only when the relationship is PROFILE_CONTACTED. Chat and upgrade are
            // always hidden, and block and hide are always shown.
            val invited = card.relationshipViewModel.relationship.value == RelationshipStatus.PROFILE_CONTACTED
            mapOf(card.binding.chat to false, card.binding.upgrade to false, card.binding.block to true, card.binding.hide to true,
                card.binding.decline to invited).forEach { (button, shown) -> button.visibility = if (shown) View.VISIBLE else View.GONE }
            // A tap notifies the parent twice: once as a stack tap with the id, and once as a
            // profile click with the card view and its adapter position.
            card.setOnClickListener {
                (parentFragment as StackCardListener).onProfileTapped(id)
                (parentFragment as ProfileClickListener).onProfileClicked(card, id.id, position, ProfileTypeConstants.matches, null, false)
            }
            // Opening the album passes the profile id in a bundle under profile_id.
            card.binding.profilePhoto.setOnClickListener { (parentFragment as StackCardListener).openAlbum(bundleOf("profile_id" to id.id)) }
            card.setProfileCardActionListener(object : ActionListener<ParentAction> {
                // An action type not in the list returns false without reaching the parent.
                override fun onActionStateReceived(state: ParentAction): Boolean {
                    (parentFragment as StackActionListener).onStackCardAction(when (state.actionType) {
                        "shortlist" -> StackCardActions.Shortlist(id)
                        "report" -> StackCardActions.Report(id)
                        "block" -> StackCardActions.Block(id)
                        "hide" -> StackCardActions.Hide(id)
                        "decline" -> StackCardActions.Decline(id, "")
                        else -> return false
                    })
                    // True tells the card that the action was handled.
                    return true
                }
            })
        }

        /**
         * Releases the card before its view is rebound to another profile.
         */
        override fun onViewRecycled(holder: RecyclerView.ViewHolder) = (holder.itemView as ProfileCardView).release()
    }
}
