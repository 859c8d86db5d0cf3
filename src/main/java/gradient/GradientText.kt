/*
 * Gives a TextView's paint a LinearGradient shader that spans the measured width of its current
 * text.
 */
package gradient

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.TextView
import androidx.core.content.ContextCompat

/** Paints the text with a left-to-right gradient of two colour resources. */
fun setGradientTextColor(view: TextView, startColor: Int, endColor: Int, context: Context) {
    val width = view.paint.measureText(view.text.toString())
    // The gradient runs from the top-left corner to (text width, textSize), so it leans slightly
    // diagonal; CLAMP repeats the end colours past that span.
    view.paint.shader = LinearGradient(0f, 0f, width, view.textSize, ContextCompat.getColor(context, startColor),
        ContextCompat.getColor(context, endColor), Shader.TileMode.CLAMP)
    view.invalidate()
}
