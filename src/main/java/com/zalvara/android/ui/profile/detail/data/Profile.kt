package com.zalvara.android.ui.profile.detail.data

/** A member's profile as the backend sends it; every part has defaults so Gson can build it. */
data class Profile(
    val id: String = "",
    val basic: Basic = Basic(),
    val account: Account = Account(),
    val other: Other = Other(),
    val photoDetails: PhotoDetails = PhotoDetails(),
    val relationshipActions: RelationshipActions = RelationshipActions()
) {
    data class Basic(val displayName: String = "", val gender: String = "")
    data class Account(val membershipTag: String = "")
    data class Other(val borderType: BorderType? = null)
    data class PhotoDetails(val displayPicture: String? = null, val shouldShowPhotoCount: Boolean = false)
    data class RelationshipActions(val just_joined: Boolean = false, val contactStatus: String = "")
}
