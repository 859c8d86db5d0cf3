package adapter

/** An item of a delegates adapter's list; the near-me listing names it items.ListItem. */
typealias AdapterItem = items.ListItem
