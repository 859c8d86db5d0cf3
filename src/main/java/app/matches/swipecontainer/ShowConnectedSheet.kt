/*
 * Signal emitted when the listing has profiles, and after each undo rollback.
 */
package app.matches.swipecontainer

object ShowConnectedSheet : SwipeContainerSignal()
