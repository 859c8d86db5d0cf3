/*
 * Adapters for the near-me listing. MatchesListAdapter is a delegation adapter: profile cards and
 * the premium carousel come from app.matches.ui delegates, similar-profile cards come from
 * SimilarCardDelegate, and every other item falls to RowDelegate. setItems inserts a
 * similar-profile card after each profile that has a card state, and setCardStates reruns this
 * over the current items. Card menu actions go either to screens through actionListener or to the
 * contract. PlaceSuggestionAdapter and LocationCardAdapter are small standalone lists.
 */
package listing

import action.ActionListener as CardActionListener
import action.ParentAction
import actions.ActionListener
import actions.ActionState
import actions.OpenChatAction
import actions.PaymentPlansAction
import actions.ReportMisuseAction
import actions.SimilarProfilesAction
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import cards.MatchesCardListener
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.zalvara.android.data.complete_your_profile.card_type_1.ProfileWithoutPhotoCardData
import com.zalvara.android.feature.similar_profile.presentation.card.SimilarProfileSingleCard
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.zalvara.android.data.retrofitwrapper.Resource
import com.zalvara.android.model.relationship.ActionResponse
import com.zalvara.android.ui.matches.revamp.MatchesListContract
import com.zalvara.android.ui.matches.revamp.data.MatchesRedirectMatchesData
import com.zalvara.android.ui.matches.revamp.data.ProfileId
import com.zalvara.android.ui.profile.detail.data.ProfileTypeConstants
import emptystate.EmptyStateHelper
import items.ListItem
import journey.EventJourney
import similarprofilecards.SimilarProfilesCard
import similarprofileitems.SimilarCardItem
import similarprofileitems.SimilarCardState

/** Opens a profile tapped in a listing; the profile cards report their taps as app.matches.ui's listener. */
interface ProfileClickListener : app.matches.ui.ProfileClickListener {
    /**
     * The full open, with a journey and a flag to scroll to preferences; card taps use the default
     * below.
     */
    fun openDetail(view: View, profileId: String, position: Int, profileType: ProfileTypeConstants, journey: EventJourney?, scrollToPrefs: Boolean)

    /**
     * Card taps open the detail with no journey and without scrolling to preferences.
     */
    override fun onProfileClick(view: View, profileId: String, position: Int, type: ProfileTypeConstants) =
        openDetail(view, profileId, position, type, null, false)
}

/**
 * A near-me listing: profile cards (app.matches.ui.ProfileCardDelegate), the premium carousel, similar-profile cards and
 * plain rows for the other items, each row acting through the screen's listeners.
 */
class MatchesListAdapter(
    context: Context,
    private val contract: MatchesListContract,
    profileClickListener: ProfileClickListener,
    private val cardListener: MatchesCardListener,
    relationshipListener: ActionListener<Resource<ActionResponse>>,
    private val actionListener: ActionListener<ActionState>,
    profileType: ProfileTypeConstants,
    journey: EventJourney,
    private val retry: () -> Unit,
    emptyStateHelper: EmptyStateHelper,
    private val switchToStack: () -> Unit,
    private val goToMyMatches: () -> Unit,
    private val scrollToBottom: () -> Unit
) : ListDelegationAdapter<MutableList<ListItem>>() {

    /**
     * Similar-profile state per profile id; setItems reads it to decide where cards go.
     */
    private var cardStates: Map<ProfileId, SimilarCardState> = emptyMap()
    /**
     * Readable from outside and set only through setRefined.
     */
    var refined = false; private set

    /** Card menu options: screens for chat, report, plans and similar profiles, the rest to the view model. */
    private val cardActions = object : CardActionListener<ParentAction> {
        override fun onActionStateReceived(state: ParentAction): Boolean {
            val id = state.profileId
            // Chat, report, upgrade and similar_profiles become screen actions, and
            // actionListener's answer is returned. Any other type sets the profile id on the
            // contract, runs its performAction and reports the action as handled. E.g. "report"
            // becomes a ReportMisuseAction for that id.
            val handled = actionListener.onActionStateReceived(when (state.actionType) {
                "chat" -> OpenChatAction(mutableMapOf("profile_id" to id))
                "report" -> ReportMisuseAction(id, mapOf("profile_id" to id))
                "upgrade" -> PaymentPlansAction(mapOf("profile_id" to id))
                "similar_profiles" -> SimilarProfilesAction(ProfileId(id))
                else -> null
            } ?: return run { contract.setProfileId(id); contract.performAction(state.actionType, null, false, ""); true })
            return handled
        }
    }

    init {
        val relationship = object : ActionListener<Resource<ActionResponse>> {
            override fun onActionStateReceived(state: Resource<ActionResponse>) = relationshipListener.onActionStateReceived(state)
        }
        // context must be an AppCompatActivity, or this cast throws while the adapter is built.
        // The unchecked casts fit the delegates to MutableList<ListItem>, so a type mismatch would
        // only surface at runtime.
        @Suppress("UNCHECKED_CAST")
        delegatesManager.addDelegate(app.matches.ui.ProfileCardDelegate(context as AppCompatActivity, cardActions,
            relationship, profileClickListener, profileType, journey, similarProfiles = true) as AdapterDelegate<MutableList<ListItem>>)
        @Suppress("UNCHECKED_CAST")
        delegatesManager.addDelegate(app.matches.ui.PremiumCarouselDelegate(context, cardActions, relationship, profileClickListener, journey, similarProfiles = true)
            as AdapterDelegate<MutableList<ListItem>>)
        delegatesManager.addDelegate(SimilarCardDelegate(journey))
        // Delegates are checked in the order they were added; items that none of them claims go to
        // RowDelegate.
        delegatesManager.fallbackDelegate = RowDelegate()
        // The list is non-null from the start, so setCardStates has a list to rebuild even before
        // any setItems.
        items = mutableListOf()
    }

    /** Each profile with a similar profile in cardStates shows that profile's card under it, unless one is there already. */
    override fun setItems(items: MutableList<ListItem>?) {
        super.setItems(items?.flatMapIndexedTo(mutableListOf()) { index, item ->
            val similar = (item as? ProfileId)?.let { cardStates[it]?.firstProfileId }?.takeIf { items.getOrNull(index + 1) !is SimilarCardItem }
            listOfNotNull(item, similar?.let { SimilarCardItem(SimilarProfilesCard(listOf(it))) })
        })
        // The list may have gained cards anywhere, so every row is redrawn.
        notifyDataSetChanged()
    }

    fun setCardStates(states: Map<ProfileId, SimilarCardState>) {
        cardStates = states
        // Rebuilds from the current items, which already contain earlier cards; the next-item
        // check keeps those from doubling.
        setItems(items)
    }

    fun setRefined(refined: Boolean) {
        this.refined = refined
    }

    /**
     * Rebinds every row once a photo has been uploaded.
     */
    fun onPhotoUploaded() = notifyDataSetChanged()

    /**
     * Calls scrollToBottom only when the position is the last item or beyond it: with 10 items,
     * position 9 scrolls and position 8 does not.
     */
    fun onReturnedToPosition(position: Int) = scrollToBottom.takeIf { position >= itemCount - 1 }?.invoke() ?: Unit

    /** The similar-profiles row: the first similar profile on its own card, which acts on it (connect, accept). */
    private class SimilarCardDelegate(private val journey: EventJourney) : AdapterDelegate<MutableList<ListItem>>() {
        override fun isForViewType(items: MutableList<ListItem>, position: Int) = items[position] is SimilarCardItem

        /**
         * Each card receives the journey once, when it is created; later binds only change its
         * profile.
         */
        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(
            SimilarProfileSingleCard(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                bindEventJourney(journey)
            }) {}

        /**
         * Only the first profile id on the card is shown.
         */
        override fun onBindViewHolder(items: MutableList<ListItem>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
            (items[position] as SimilarCardItem).card.profileIds.firstOrNull()?.let { (holder.itemView as SimilarProfileSingleCard).setProfile(it) }
        }
    }

    /** A row for the items that are not profiles: a text, and a tap that acts on it through the card listener. */
    private inner class RowDelegate : AdapterDelegate<MutableList<ListItem>>() {
        /**
         * Claims every position, but as the fallback it only receives items that the other
         * delegates reject.
         */
        override fun isForViewType(items: MutableList<ListItem>, position: Int) = true

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)) {}

        override fun onBindViewHolder(items: MutableList<ListItem>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
            val item = items[position]
            (holder.itemView as TextView).text = when (item) {
                is MatchesRedirectMatchesData -> holder.itemView.context.getString(com.odiashaadi.android.R.string.go_to_my_matches)
                is ProfileWithoutPhotoCardData -> holder.itemView.context.getString(com.odiashaadi.android.R.string.contextual_photo_message)
                else -> item.javaClass.simpleName
            }
            // bindingAdapterPosition is read at tap time, so it stays correct after the list
            // shifts; the item is the one bound here.
            holder.itemView.setOnClickListener { cardListener.onCardAction(holder.bindingAdapterPosition, item, "near_me", "listing") }
            // Visibility is reported on every bind, so a row scrolled back into view is reported
            // again.
            cardListener.onItemVisible(position)
        }
    }
}

/** Place suggestions of the near-me search; a tap picks the place. */
class PlaceSuggestionAdapter(private val listener: OnPredictionClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var predictions: List<AutocompletePrediction> = emptyList()

    /**
     * Replacing the whole list redraws every row.
     */
    fun setPredictions(predictions: List<AutocompletePrediction>) {
        this.predictions = predictions
        notifyDataSetChanged()
    }

    override fun getItemCount() = predictions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val prediction = predictions[position]
        // Passing null gives the text without a highlight style on the matched part.
        holder.itemView.findViewById<TextView>(android.R.id.text1).text = prediction.getPrimaryText(null)
        holder.itemView.findViewById<TextView>(android.R.id.text2).text = prediction.getSecondaryText(null)
        holder.itemView.setOnClickListener { listener.onPredictionSelected(prediction) }
    }

    interface OnPredictionClickListener {
        fun onPredictionSelected(prediction: AutocompletePrediction)
    }
}

/** The cards shown while the member's location is being found. */
class LocationCardAdapter(private val cards: List<Int>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = cards.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)) {}

    /**
     * cards holds string resource ids, and setText(int) resolves each one.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).setText(cards[position])
    }
}
