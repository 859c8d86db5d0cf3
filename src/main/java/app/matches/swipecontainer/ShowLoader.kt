package app.matches.swipecontainer

/**
 * Singleton event, distinct from ShowLoadingMore in this hierarchy.
 */
object ShowLoader : SwipeContainerEvent()
