/*
 * Renders a listing's PremiumCarousalData2 row as a nested horizontal RecyclerView. Each bind
 * builds a fresh delegation adapter whose items are the carousel's profile ids followed by one
 * load-more item. Profile cards are created as featured profiles with the shared journey and the
 * similar-profiles flag. Card actions, relationship results and profile taps go to the listeners
 * passed into this delegate.
 */
package app.matches.ui

import action.ActionListener
import action.ParentAction
import adapter.AdapterItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.odiashaadi.android.R
import com.zalvara.android.data.retrofitwrapper.Resource
import com.zalvara.android.model.relationship.ActionResponse
import com.zalvara.android.ui.matches.revamp.data.premiumCarousal.PremiumCarousalData2
import com.zalvara.android.ui.matches.revamp.data.premiumCarousal.PremiumCarousalLoadMoreData
import com.zalvara.android.ui.profile.detail.data.ProfileTypeConstants
import journey.EventJourney

/** The premium carousel banner of a listing: its profiles' cards and a load-more card. */
class PremiumCarouselDelegate(
    private val activity: AppCompatActivity,
    private val cardActionListener: ActionListener<ParentAction>,
    private val relationshipListener: ActionListener<Resource<ActionResponse>>,
    private val profileClickListener: ProfileClickListener,
    private val journey: EventJourney,
    private val similarProfiles: Boolean = false
) : AdapterDelegate<List<AdapterItem>>() {
    /**
     * Claims only carousel rows; other listing items are left to other delegates.
     */
    override fun isForViewType(items: List<AdapterItem>, position: Int) = items[position] is PremiumCarousalData2

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The root of item_premium_carousel must be a RecyclerView, or this cast throws.
        val list = LayoutInflater.from(parent.context).inflate(R.layout.item_premium_carousel, parent, false) as RecyclerView
        list.layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
        return object : RecyclerView.ViewHolder(list) {}
    }

    /**
     * A new adapter is set on every bind, and payloads are ignored, so the nested list is redrawn
     * from scratch each time the row is bound.
     */
    override fun onBindViewHolder(items: List<AdapterItem>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // Each premium entry becomes its profileId, and the load-more object is added last, so
        // three profiles give four cards, the last one being load-more.
        val cards: List<AdapterItem> = (items[position] as PremiumCarousalData2).premiumList.map { it.profileId } + PremiumCarousalLoadMoreData
        (holder.itemView as RecyclerView).adapter = ListDelegationAdapter(
            ProfileCardDelegate(activity, cardActionListener, relationshipListener, profileClickListener, ProfileTypeConstants.featured, journey, similarProfiles),
            PremiumLoadMoreDelegate(activity)
        ).apply { this.items = cards }
    }
}
