package com.zalvara.android.ui.complete_your_profile.model

import cards.ProfileCardItem

data class NoEmployerDetailsCardData(var employer: String?, override val type: String = "profile_employer_details") :
    ProfileCardItem, completeprofile.CompleteProfileCardData, com.zalvara.android.ui.complete_your_profile.CompleteYourProfileHelper.SearchableCard {
    override fun getData(type: String) = employer
    override fun setData(type: String, text: String?) { employer = text }
    /** The search screen's hint: employers are searched by name. */
    fun getHintType() = "employer"
}

data class NoEducationDetailsCardData(val collegeName: String?, override val type: String = "profile_education_details") : ProfileCardItem

data class NoEmploymentDetailsCardData(
    val working_with: String?,
    val occupation: String?,
    val industry: String?,
    override val type: String = "profile_employment_details"
) : ProfileCardItem
