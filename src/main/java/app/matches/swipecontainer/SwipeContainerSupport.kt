/*
 * Adds a signal to reset the top card, an event that opens payment plans for a profile id, and a
 * string extension that logs its receiver at debug level under a tag.
 */
package app.matches.swipecontainer

import android.util.Log

/** Tells the stack to put its top card back in place. */
object ResetCard : SwipeContainerSignal()

/** Opens the payment plans for the profile the member wants to reach. */
data class ShowPaymentPlans(val profileId: String) : SwipeContainerEvent()

fun String.prettyLog(tag: String) {
    Log.d(tag, this)
}
