package eventaction

/** What a member does on a live event's card (the card's buttons send these). */
interface EventAction
