/*
 * Inserts the photo card into a listing at most once until reset. It also copies a search screen's
 * pick into a profile card, either by matching the type name or through SearchableCard.
 */
package com.zalvara.android.ui.complete_your_profile

import android.os.Bundle
import cardmodel.CardData
import com.zalvara.android.data.complete_your_profile.card_type_1.ProfileWithoutPhotoCardData
import com.zalvara.android.ui.complete_your_profile.model.NoEducationDetailsCardData
import com.zalvara.android.ui.complete_your_profile.model.NoEmployerDetailsCardData
import com.zalvara.android.ui.complete_your_profile.model.NoEmploymentDetailsCardData
import completeprofile.CompleteProfileCardData
import di.DependencyGraph
import items.ListItem

/** Puts the complete-your-profile cards into a listing: the add-a-photo card, after the first profile, for a member without a photo. */
class CompleteYourProfileHelper {
    /**
     * Set after the first insertion, so later calls get no second card until reset clears it.
     */
    private var inserted = false

    fun reset() {
        inserted = false
    }

    fun insertCards(items: MutableList<ListItem>) {
        // Skips when the card is already inserted, when the member has a photo, or when the list
        // is empty, since adding at index 1 needs at least one item.
        if (inserted || items.isEmpty() || DependencyGraph.prefs.memberInfo.isPhotographExist) return
        items.add(1, ProfileWithoutPhotoCardData)
        inserted = true
    }

    companion object {
        /** Puts the value picked in the search ("selection_text" for the extras' "type") into the card. */
        @JvmStatic
        fun handleSearchResult(extras: Bundle?, card: CardData?) {
            // Without selection_text nothing happens. An unknown type, or a card of the wrong
            // class, is ignored, e.g. "colleges" with an employer card sets nothing.
            val value = extras?.getString("selection_text") ?: return
            when (extras.getString("type")) {
                "employers" -> (card as? NoEmployerDetailsCardData)?.employer = value
                "colleges" -> (card as? NoEducationDetailsCardData)?.collegeName = value
                "working_with" -> (card as? NoEmploymentDetailsCardData)?.working_with = value
                "industry_occupation" -> (card as? NoEmploymentDetailsCardData)?.occupation = value
            }
        }

        /** The search screen's pick ("type", "text") set into the card it was opened from. */
        @JvmStatic
        fun applySearchResult(extras: Bundle?, card: CompleteProfileCardData?) {
            // Only SearchableCard cards take the value. The text may be null, which for the
            // employer card clears the employer.
            val type = extras?.getString("type") ?: return
            (card as? SearchableCard)?.setData(type, extras.getString("text"))
        }
    }

    /** A card whose value the search screen sets. */
    interface SearchableCard {
        fun setData(type: String, text: String?)
    }
}
