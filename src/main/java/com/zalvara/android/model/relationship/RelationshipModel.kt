/*
 * Reads the stored member info on every access and counts as premium only for the exact lowercase
 * string "true".
 */
package com.zalvara.android.model.relationship

import com.zalvara.android.data.preference.IPreferenceHelper

/** The member's side of a relationship: whether the member is premium (premium_status "true"). */
class RelationshipModel(private val prefs: IPreferenceHelper) {
    val isCurrentUserPremium: Boolean get() = "true" == prefs.memberInfo.premiumStatus
}
