// Stand-in for the card SDK's card list (MoEngage cards, which no registry serves): the list's
// view holder type and its RecyclerView adapter, which hands the cards to a CardAdapter to make
// and bind the holders, and drops a card that is deleted.
package cardlist

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cardmodel.Card
import com.moengage.cards.ui.adapter.CardAdapter
import logger.Logger

open class CardViewHolder(view: View) : RecyclerView.ViewHolder(view)

open class CardListAdapter(
    val cards: MutableList<Card>,
    private val cardAdapter: CardAdapter
) : RecyclerView.Adapter<CardViewHolder>() {

    override fun getItemCount() = cards.size

    override fun getItemViewType(position: Int) = cardAdapter.getItemViewType(position, cards[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        cardAdapter.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) =
        cardAdapter.onBindViewHolder(holder, position, cards[position], this)

    /** Removes [card]; [position] is where it was bound, the card's own index if the list moved since. */
    fun deleteCard(position: Int, card: Card) {
        val index = if (cards.getOrNull(position) === card) position else cards.indexOf(card)
        if (index < 0) return
        Logger.log("CardListAdapter deleteCard() : ${card.id} at $index")
        cards.removeAt(index)
        notifyItemRemoved(index)
    }
}
