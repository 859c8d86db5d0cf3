/*
 * Reads the profession from preferences on every build and passes its three fields, in that order,
 * into the card.
 */
package employmentdetails

import cardmodel.CardData
import com.zalvara.android.data.preference.IPreferenceHelper
import com.zalvara.android.ui.complete_your_profile.model.NoEmploymentDetailsCardData

/** The employment card (working with, occupation, industry), filled from the member's profession. */
class EmploymentCardBuilder {
    fun build(prefs: IPreferenceHelper): CardData = prefs.memberInfo.profession.let {
        NoEmploymentDetailsCardData(it.workingWith, it.occupation, it.industry)
    }
}
