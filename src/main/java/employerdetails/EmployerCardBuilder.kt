/*
 * Builds the card from the employer stored in the member's profession preferences, read fresh on
 * each build.
 */
package employerdetails

import cardmodel.CardData
import com.zalvara.android.data.preference.IPreferenceHelper
import com.zalvara.android.ui.complete_your_profile.model.NoEmployerDetailsCardData

/** The employer card, filled from the member's profession. */
class EmployerCardBuilder {
    fun build(prefs: IPreferenceHelper): CardData = NoEmployerDetailsCardData(prefs.memberInfo.profession.employer)
}
