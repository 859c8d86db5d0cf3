// Stand-in for the card SDK's container style (MoEngage cards, which no registry serves): the
// background colour, a string that Color.parseColor reads.
package cardstyle

class Style(val backgroundColor: String?) {
    fun backgroundColor() = backgroundColor
}
