/*
 * Signal the swipe view model emits on start, on rollbacks and on external actions.
 */
package app.matches.swipecontainer

object DisableUndo : SwipeContainerSignal()
