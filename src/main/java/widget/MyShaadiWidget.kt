package widget

/** A card of the member's home dashboard. */
interface MyShaadiWidget
