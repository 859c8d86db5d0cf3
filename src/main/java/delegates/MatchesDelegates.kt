/*
 * Supplies the two adapter delegates that draw a live event's match list: real matches as profile
 * cards, and the trailing placeholder as a spinner. An adapter built from both asks each
 * delegate's `isForViewType` for every position. Each `MatchListItem` must therefore be a
 * `MatchItemModel` or the `PlaceholderItem` object for some delegate to claim it. The match
 * delegate wires each bound card to the host fragment, the event journey and the profile-card
 * listener passed to `create`.
 */
package delegates

import actions.ActionListener
import actions.ActionState
import actions.OpenPrivateChat
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.zalvara.android.data.retrofitwrapper.Resource
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_matches_container_fragment.view.ZalvaraLiveOnboardingProfileCard
import com.zalvara.android.model.relationship.ACTIONS
import com.zalvara.android.model.relationship.ActionResponse
import com.zalvara.android.ui.profile.detail.data.ProfileTypeConstants
import journey.EventJourney
import listitems.MatchListItem
import matchitems.MatchItemModel
import matchitems.PlaceholderItem
import profilecard.ProfileCardListener

/** A live event's match as a profile card: a tap opens the profile, an accepted invitation opens the chat. */
object MatchesDelegateFactory {
    /**
     * Every card this delegate binds shares these arguments. The fragment is consulted only when
     * an invitation is accepted.
     */
    fun create(
        fragment: Fragment,
        relationshipListener: ActionListener<Resource<ActionResponse>>,
        eventJourney: EventJourney,
        profileCardListener: ProfileCardListener,
        profileType: ProfileTypeConstants
    ): AdapterDelegate<List<MatchListItem>> = object : AdapterDelegate<List<MatchListItem>>() {
        override fun isForViewType(items: List<MatchListItem>, position: Int) = items[position] is MatchItemModel

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(ZalvaraLiveOnboardingProfileCard(parent.context).apply {
                // `WRAP_CONTENT` both ways lets the card size itself from its own content rather
                // than stretching to the row.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }) {}

        override fun onBindViewHolder(items: List<MatchListItem>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
            // The cast holds because `isForViewType` admitted only a `MatchItemModel` at this
            // position.
            val profileId = (items[position] as MatchItemModel).profileId
            (holder.itemView as ZalvaraLiveOnboardingProfileCard).apply {
                setProfile(profileId)
                bindEventJourney(eventJourney)
                // This is reassigned on every bind because cards are recycled and the listener
                // captures `profileId`. Without it, a reused card would open the chat of its
                // previous profile.
                profileCardActionListener = object : ActionListener<ActionResponse> {
                    @Suppress("UNCHECKED_CAST")
                    override fun onActionStateReceived(state: ActionResponse) = state.actions == ACTIONS.ACCEPT &&
                        (fragment as? ActionListener<ActionState>)?.onActionStateReceived(OpenPrivateChat(hashMapOf("profile_id" to profileId))) == true
                }
                // The position passed is the one captured at bind time, together with the shared
                // event journey and profile type.
                setOnClickListener { profileCardListener.onProfileCardClicked(it, profileId, position, profileType, eventJourney, true) }
            }
        }
    }
}

/** The loading card at the end of the matches. */
object PlaceholderDelegateFactory {
    fun create(): AdapterDelegate<List<MatchListItem>> = object : AdapterDelegate<List<MatchListItem>>() {
        // `===` matches only the `PlaceholderItem` object itself, so no other item is drawn as a
        // spinner.
        override fun isForViewType(items: List<MatchListItem>, position: Int) = items[position] === PlaceholderItem

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(android.widget.ProgressBar(parent.context)) {}

        // There is nothing to bind: the progress bar shows no item data.
        override fun onBindViewHolder(items: List<MatchListItem>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) = Unit
    }
}
