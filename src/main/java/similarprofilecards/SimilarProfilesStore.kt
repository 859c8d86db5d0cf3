/*
 * Keeps each profile's similar-profiles card in a ConcurrentHashMap held in memory. A later put
 * for the same profile replaces its card. getCardStates reduces each card to its first similar
 * profile.
 */
package similarprofilecards

import com.zalvara.android.ui.matches.revamp.data.ProfileId
import similarprofileitems.SimilarCardState
import java.util.concurrent.ConcurrentHashMap

/** The similar profiles found for a profile of a listing. */
data class SimilarProfilesCard(val profileIds: List<String>) {
    val count get() = profileIds.size
}

/** Keeps the similar-profiles card of each profile whose similar profiles were loaded. */
class SimilarProfilesStore {
    private val cards = ConcurrentHashMap<ProfileId, SimilarProfilesCard>()

    fun put(profileId: ProfileId, card: SimilarProfilesCard) { cards[profileId] = card }

    fun getCard(profileId: ProfileId): SimilarProfilesCard? = cards[profileId]

    /**
     * A card with no ids gives a null firstProfileId. mapValues returns a new map, so later puts
     * don't change a result already handed out.
     */
    fun getCardStates(): Map<ProfileId, SimilarCardState> = cards.mapValues { SimilarCardState(it.value.profileIds.firstOrNull()) }
}

/**
 * Told when the member picks "similar profiles" from a card's options. The listing itself tracks the
 * pick (listing_triggered_from_options, with the profile), so nothing more is sent from here.
 */
class SimilarProfilesOptionsHandler {
    fun onOptionSelected() = Unit
}
