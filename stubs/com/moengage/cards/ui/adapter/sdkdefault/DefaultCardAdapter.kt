// Stand-in for the MoEngage cards SDK's default card adapter (not served): makes a basic or an
// illustration view holder for each card, by the card's template type, and binds it.
package com.moengage.cards.ui.adapter.sdkdefault

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import cardlist.CardListAdapter
import cardlist.CardViewHolder
import cardmodel.Card
import com.moengage.cards.R
import com.moengage.cards.ui.adapter.CardAdapter
import com.moengage.core.CoreSdkInstance
import imageloader.CardImageLoader

class DefaultCardAdapter(private val activity: Activity, private val imageLoader: CardImageLoader) : CardAdapter() {
    init {
        CoreSdkInstance.getInstance().context = activity.applicationContext
    }

    override fun getItemViewType(position: Int, card: Card) = if (card.template.type == "illustration") 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.moe_card, parent, false)
        return if (viewType == 1) IllustrationViewHolder(view) else BasicViewHolder(view)
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int, card: Card, cardListAdapter: CardListAdapter) {
        when (holder) {
            is BasicViewHolder -> holder.onBind(activity, card, imageLoader, position, cardListAdapter)
            is IllustrationViewHolder -> holder.onBind(activity, card, imageLoader, position, cardListAdapter)
        }
    }
}
