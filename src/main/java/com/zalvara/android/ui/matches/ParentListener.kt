/*
 * Lists what a profile page may ask of its pager: its height, the action button's binding or
 * hiding, and the bottom bar.
 */
package com.zalvara.android.ui.matches

/** What a profile page asks of the pager that holds it. */
interface ParentListener {
    fun setHeight(yCoordinate: Int?)
    fun bindActionButton()
    fun hideActionButton()
    fun showBottomBar()
}
