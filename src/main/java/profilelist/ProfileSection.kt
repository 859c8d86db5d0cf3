package profilelist

import com.zalvara.android.ui.profile.detail.data.Profile

/** A profile shown as a section of a detail page. */
data class ProfileSection(val profile: Profile)
