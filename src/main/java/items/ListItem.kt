package items

/** An item of a delegates adapter's list (a profile, a banner, a card). */
interface ListItem
