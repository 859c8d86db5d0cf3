/*
 * Every parameter has a default, so Kotlin generates a no-argument constructor, and fields absent
 * from the JSON keep these defaults. Each section is a small data class of its own, so a missing
 * section becomes an empty one, and equality compares whole profiles field by field.
 */
package com.zalvara.android.ui.profile.detail.data

/** A member's profile as the backend sends it; every part has defaults so Gson can build it. */
data class Profile(
    val id: String = "",
    val basic: Basic = Basic(),
    val account: Account = Account(),
    val other: Other = Other(),
    val photoDetails: PhotoDetails = PhotoDetails(),
    val relationshipActions: RelationshipActions = RelationshipActions(),
    val briefInfo: BriefInfo = BriefInfo()
) {
    data class Basic(val displayName: String = "", val gender: String = "")
    data class Account(val membershipTag: String = "")
    /**
     * borderType is null when none is set; it does not default to NONE.
     */
    data class Other(val borderType: BorderType? = null)
    data class PhotoDetails(val displayPicture: DisplayPicture? = null, val shouldShowPhotoCount: Boolean = false)
    data class DisplayPicture(val smallImage: String? = null)
    data class RelationshipActions(val just_joined: Boolean = false, val contactStatus: String = "")
    data class BriefInfo(
        val age: String? = null, val height: String? = null, val motherTongue: String? = null,
        val religion: String? = null, val profession: String? = null, val location: String? = null
    )

    /** The part of the profile that small cards read to mark its membership. */
    fun toMiniData(): Account = account
}
