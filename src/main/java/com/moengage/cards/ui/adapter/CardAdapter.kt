/*
 * Declares the abstract hooks a custom card renderer supplies: pick a view type per card and
 * position, create a CardViewHolder for it, then bind the card.
 */
package com.moengage.cards.ui.adapter

import cardlist.CardListAdapter
import cardlist.CardViewHolder
import android.view.ViewGroup
import androidx.annotation.Keep
import cardmodel.Card

@Keep
abstract class CardAdapter {
    abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder
    abstract fun onBindViewHolder(
        holder: CardViewHolder,
        position: Int,
        card: Card,
        cardListAdapter: CardListAdapter
    )

    abstract fun getItemViewType(position: Int, card: Card): Int
}
