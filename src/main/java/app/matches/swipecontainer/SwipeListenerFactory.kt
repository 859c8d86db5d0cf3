/*
 * Gives the swipe view model a new relationship view model for each pending positive swipe.
 */
package app.matches.swipecontainer

import app.relationship.RelationshipViewModel

/**
 * Creates new [RelationshipViewModel] instances.
 * */
interface SwipeListenerFactory {
    fun newInstance(): RelationshipViewModel
}
