package listitems

/** An item of a live event's matches list. */
interface MatchListItem
