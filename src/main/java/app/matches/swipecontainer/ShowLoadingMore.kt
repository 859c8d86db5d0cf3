package app.matches.swipecontainer

/**
 * Payload-free event, kept separate from the ShowLoader singleton.
 */
object ShowLoadingMore : SwipeContainerEvent()
