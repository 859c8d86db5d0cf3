/*
 * Singleton ProfileState with no fields; every reference is the same object.
 */
package app.profile.state

object ErrorState2 : ProfileState()
