package com.zalvara.android.data.network.models

/** A profile as the profile-action sheet shows it. */
data class MiniProfileData(val profileId: String)
