/*
 * Holds a snapshot of the member's stored details and checks premium status on the preferences
 * helper.
 */
package com.zalvara.android.data.preference

import com.zalvara.android.data.network.models.profile.Profession

/**
 * The logged-in member; premiumStatus is the text "true" for premium members, gender "male" or
 * "female". isPhotographExist: the member has a photo on the profile; photoSent: the member has sent
 * (uploaded) one.
 */
data class MemberInfo(
    val memberId: String = "", val premiumStatus: String? = null,
    val isPhotographExist: Boolean = false, private val sentPhoto: Boolean = false,
    val gender: String = "", val imagePath: String = "", val profession: Profession = Profession(), val nearestCity: String = "",
) {
    fun photoSent() = sentPhoto
}

/**
 * Compares the text exactly, so null, "false" and "TRUE" all count as not premium.
 */
fun AppPreferenceHelper.isMemberPremium() = "true" == memberInfo.premiumStatus
