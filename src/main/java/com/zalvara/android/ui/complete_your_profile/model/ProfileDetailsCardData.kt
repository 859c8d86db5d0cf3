/*
 * Mutable card models for missing employer, education and employment details. Only the employer
 * card takes values through getData and setData, and it ignores the type argument.
 */
package com.zalvara.android.ui.complete_your_profile.model

import cards.ProfileCardItem

data class NoEmployerDetailsCardData(var employer: String?, override val type: String = "profile_employer_details") :
    ProfileCardItem, completeprofile.CompleteProfileCardData, com.zalvara.android.ui.complete_your_profile.CompleteYourProfileHelper.SearchableCard {
    val hintType get() = "Employer name"
    override fun getData(type: String) = employer
    override fun setData(type: String, text: String?) { employer = text }
}

data class NoEducationDetailsCardData(var collegeName: String?, override val type: String = "profile_education_details") : ProfileCardItem

data class NoEmploymentDetailsCardData(
    var working_with: String?,
    var occupation: String?,
    var industry: String?,
    override val type: String = "profile_employment_details"
) : ProfileCardItem {
    /**
     * True only when working_with is set and is not exactly "Non Working". Null counts as not
     * working.
     */
    val isWorking get() = working_with != null && working_with != "Non Working"
}
