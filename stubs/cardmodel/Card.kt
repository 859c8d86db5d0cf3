// Stand-in for the card SDK's card model (MoEngage cards, which no registry serves): a card's
// template of containers and widgets, its state, and its actions. The holders read it both as
// properties and through methods (content(), meta(), widgets() ...); both name the same data.
package cardmodel

import cardstyle.Style
import com.moengage.cards.model.enums.WidgetType

class Card(
    val id: String,
    val template: Template,
    val state: CardState,
    private val imageConfig: ImageConfig = ImageConfig()
) {
    fun content() = template
    fun meta() = state
    fun imageConfig() = imageConfig
}

/** [type] picks the view holder: "basic" or "illustration". */
class Template(val type: String, val containers: List<Container>) {
    fun containers() = containers
}

class Container(val widgets: List<CardWidget>, val action: List<Action>, val style: Style? = null) {
    fun widgets() = widgets
    fun action() = action
    fun style() = style
}

/** [position] is the widget's slot in the template (0 image, 1 header, 2 message, 3 button). */
class CardWidget(val text: String, val position: Int, val type: WidgetType, val action: List<Action> = emptyList()) {
    fun value() = text
    fun position() = position
    fun type() = type
    fun action() = action
    override fun toString() = "CardWidget($position, $type, $text)"
}

/** Opens [uri] when the card or widget is clicked. */
class Action(val uri: String)

/** Whether the image loader keeps the decoded image in memory. */
class ImageConfig(val cache: Boolean = true)
