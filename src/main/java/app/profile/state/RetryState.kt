/*
 * Field-less singleton ProfileState, compared by identity like the other objects.
 */
package app.profile.state

object RetryState : ProfileState()
