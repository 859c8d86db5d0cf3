/*
 * Carries taps and visibility from a listing's cards back to the screen, and defines the header
 * item placed above similar profiles.
 */
package cards

import completeprofile.CompleteProfileCardData
import items.ListItem

/** Told of the taps on a listing's cards (complete-profile, refine, redirect) and of the cards seen. */
interface MatchesCardListener {
    fun openSearchFromCard(cardType: Int, cardData: CompleteProfileCardData, source: String)
    fun onCardAction(position: Int, item: ListItem, eventReferrer: String, eventLoc: String)
    fun onItemVisible(position: Int)
}

/** The header above the similar profiles in a listing. */
object SimilarProfilesHeader : ListItem
