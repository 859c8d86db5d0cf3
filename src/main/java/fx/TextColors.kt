/*
 * Extension that forwards to gradient.setGradientTextColor to paint the text with two colours.
 */
package fx

import android.content.Context
import android.widget.TextView

fun TextView.applyTextColors(placeholderColor: Int, textColor: Int, context: Context) =
    gradient.setGradientTextColor(this, placeholderColor, textColor, context)
