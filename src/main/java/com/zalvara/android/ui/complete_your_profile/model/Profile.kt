package com.zalvara.android.ui.complete_your_profile.model

import com.zalvara.android.data.network.models.Education
import com.zalvara.android.data.network.models.profile.Profession

/** Data about the user's profile */
data class Profile(
    var education: Education?,
    var profession: Profession?
) {
}
