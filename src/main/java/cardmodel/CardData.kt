/*
 * Lets the profile forms treat complete-your-profile cards as CardData and read a card's current
 * value for a search field type.
 */
package cardmodel

import cards.ProfileCardItem
import com.zalvara.android.ui.complete_your_profile.model.NoEducationDetailsCardData
import com.zalvara.android.ui.complete_your_profile.model.NoEmployerDetailsCardData
import com.zalvara.android.ui.complete_your_profile.model.NoEmploymentDetailsCardData

/** A complete-your-profile card under the name the profile forms use. */
typealias CardData = ProfileCardItem

/** The card's current value of a search field type ("employers", "working_with", ...), or null. */
fun CardData.getData(type: String): String? = when {
    // Each field type matches one card kind, and a mismatch falls through to null: "colleges" on
    // an employer card gives null, as does "employers" on an employment card.
    this is NoEmployerDetailsCardData && type == "employers" -> employer
    this is NoEducationDetailsCardData && type == "colleges" -> collegeName
    this is NoEmploymentDetailsCardData && type == "working_with" -> working_with
    this is NoEmploymentDetailsCardData && type == "industry_occupation" -> occupation
    else -> null
}
