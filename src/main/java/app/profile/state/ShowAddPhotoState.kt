/*
 * Data-class ProfileState with an optional string-to-string map, null by default.
 */
package app.profile.state

data class ShowAddPhotoState(
    val bundle: Map<String, String>? = null
) : ProfileState()
