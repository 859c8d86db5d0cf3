package com.zalvara.android.ui.complete_your_profile

import android.os.Bundle
import cardmodel.CardData
import com.zalvara.android.ui.complete_your_profile.model.NoEducationDetailsCardData
import com.zalvara.android.ui.complete_your_profile.model.NoEmployerDetailsCardData
import com.zalvara.android.ui.complete_your_profile.model.NoEmploymentDetailsCardData

object CompleteYourProfileHelper {
    /** Puts the value picked in the search ("selection_text" for the extras' "type") into the card. */
    @JvmStatic
    fun handleSearchResult(extras: Bundle?, card: CardData?) {
        val value = extras?.getString("selection_text") ?: return
        when (extras.getString("type")) {
            "employers" -> (card as? NoEmployerDetailsCardData)?.employer = value
            "colleges" -> (card as? NoEducationDetailsCardData)?.collegeName = value
            "working_with" -> (card as? NoEmploymentDetailsCardData)?.working_with = value
            "industry_occupation" -> (card as? NoEmploymentDetailsCardData)?.occupation = value
        }
    }
}
