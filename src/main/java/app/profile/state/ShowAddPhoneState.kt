/*
 * Data-class ProfileState carrying an optional string-to-Int map, null by default.
 */
package app.profile.state

data class ShowAddPhoneState(
    val bundle: Map<String, Int>? = null
) : ProfileState()
