/*
 * A vertical LinearLayout with a code-built action button above a message text. setupWithManager
 * hands the view to the manager, which wires the click and fills both.
 */
package relationship

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/** The relationship part of a card: the action the member can take on the profile and the outcome of the last one. */
class RelationshipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val actionButton = Button(context).also { addView(it) }
    val messageView = TextView(context).also { addView(it) }

    init {
        orientation = VERTICAL
    }

    fun setupWithManager(manager: RelationshipViewManager) = manager.attach(this)
}
