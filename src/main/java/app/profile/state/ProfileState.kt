/*
 * Sealed root of the profile UI states, so a when over them can be exhaustive.
 */
package app.profile.state

sealed class ProfileState
