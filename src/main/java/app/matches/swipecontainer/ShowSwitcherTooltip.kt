package app.matches.swipecontainer

/**
 * Payload-free event, kept separate from the HideLoader singleton.
 */
object ShowSwitcherTooltip : SwipeContainerEvent()
