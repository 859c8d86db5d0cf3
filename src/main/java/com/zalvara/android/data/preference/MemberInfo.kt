package com.zalvara.android.data.preference

/** The logged-in member; premiumStatus is the text "true" for premium members. */
data class MemberInfo(val memberId: String = "", val premiumStatus: String? = null, val gender: String? = null)
