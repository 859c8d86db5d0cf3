/*
 * Another data-free singleton ProfileState, matched in a when by identity alone.
 */
package app.profile.state

object EmptyState : ProfileState()
