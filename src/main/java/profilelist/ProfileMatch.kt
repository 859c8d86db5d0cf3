package profilelist

import com.zalvara.android.ui.profile.detail.data.Profile

/** A profile of a matches list. */
data class ProfileMatch(val profile: Profile) {
    /** The address of the profile's photo, if it has one. */
    val url: String? get() = profile.photoDetails.displayPicture?.smallImage
}
