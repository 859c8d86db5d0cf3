// Stand-in for the card SDK's card list under its other package name (MoEngage cards, not
// served): the same types as cardlist.
package adapter

typealias CardViewHolder = cardlist.CardViewHolder
typealias CardListAdapter = cardlist.CardListAdapter
