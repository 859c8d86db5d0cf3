/*
 * Data-class ProfileState with a nullable string map, a button flag and text.
 */
package app.profile.state

data class ShowProfileUpgradeState(
    val bundle: Map<String, String>?, val isButton: Boolean, val viewText: String
) : ProfileState()
