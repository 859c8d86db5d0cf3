package adapter

/** An item of a delegates adapter's list. */
interface AdapterItem
