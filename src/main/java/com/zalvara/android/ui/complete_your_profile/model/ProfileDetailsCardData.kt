package com.zalvara.android.ui.complete_your_profile.model

import cards.ProfileCardItem

data class NoEmployerDetailsCardData(val employer: String?, override val type: String = "profile_employer_details") : ProfileCardItem

data class NoEducationDetailsCardData(val collegeName: String?, override val type: String = "profile_education_details") : ProfileCardItem

data class NoEmploymentDetailsCardData(
    val working_with: String?,
    val occupation: String?,
    val industry: String?,
    override val type: String = "profile_employment_details"
) : ProfileCardItem
