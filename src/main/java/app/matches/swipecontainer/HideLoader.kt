package app.matches.swipecontainer

/**
 * Singleton event, distinct from ShowSwitcherTooltip in this hierarchy.
 */
object HideLoader : SwipeContainerEvent()
