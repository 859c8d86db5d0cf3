package photolist

/** A tile of the member's photo grid. */
interface PhotoListItem
