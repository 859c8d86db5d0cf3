/*
 * Wraps a similar-profiles card as a listing row and gives the state a profile's own card shows;
 * from is a static factory for Java callers.
 */
package similarprofileitems

import items.ListItem
import similarprofilecards.SimilarProfilesCard

/** A listing row with the similar profiles of the profile above it. */
data class SimilarCardItem(val card: SimilarProfilesCard) : ListItem {
    companion object {
        @JvmStatic
        fun from(card: SimilarProfilesCard) = SimilarCardItem(card)
    }
}

/** What a profile's card shows of its similar profiles: the first one, if any. */
data class SimilarCardState(val firstProfileId: String?)
