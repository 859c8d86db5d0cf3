package app.matches.swipecontainer

import android.util.Log

/** Tells the stack to put its top card back in place. */
object ResetCard : SwipeContainerSignal()

/** Opens the payment plans for the profile the member wants to reach. */
data class ShowPaymentPlans(val profileId: String) : SwipeContainerEvent()

/** The view model's names for the signals that the screen renders. */
val DismissEvent = DismissOverlay

fun String.prettyLog(tag: String) {
    Log.d(tag, this)
}
