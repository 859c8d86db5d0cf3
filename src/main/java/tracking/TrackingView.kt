/*
 * Callbacks a listing screen implements for profile completion, card submits and scroll position.
 */
package tracking

import cards.ProfileCardItem

/** What a listing screen reports for tracking and paging. */
interface TrackingView {
    fun trackProfileCompletion(eventType: String, listingType: String)
    fun trackCardSubmit(item: ProfileCardItem)
    fun onPositionReached(position: Int)
}
