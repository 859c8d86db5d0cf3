/*
 * Event emitted when an external Blocked action matches the current profile.
 */
package app.matches.swipecontainer

object ShowPremiumPrompt : SwipeContainerEvent()
