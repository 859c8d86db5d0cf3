/*
 * Handles a long press on a card row by showing a dialog with a single delete item. Choosing that
 * item asks the CardListAdapter to delete the card at the position captured when the row was
 * bound.
 */
package com.moengage.cards.ui.adapter.sdkdefault

import cardlist.CardListAdapter
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import com.moengage.cards.R
import corelogger.Logger
import cardmodel.Card

internal class LongClickListener(
    internal val holder: BasicViewHolder,
    internal val activity: Activity,
    internal val cardListAdapter: CardListAdapter,
    internal val position: Int,
    internal val card: Card
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        Logger.log("${holder.tag} onBind() : Long click callback")
        val builder = AlertDialog.Builder(activity)

        val cardOptions = arrayOf(
            activity.applicationContext.getString(R.string.moe_card_delete_title)
        )

        builder.setItems(cardOptions, DeleteDialogClickListener(this)).create().show()
        // Returning true consumes the long press, so no ordinary click fires after it.
        return true
    }

    class DeleteDialogClickListener(private val parent: LongClickListener) :
        DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) {
            // The chosen index is not checked because the dialog offers only the delete option.
            parent.cardListAdapter.deleteCard(parent.position, parent.card)
        }
    }
}
