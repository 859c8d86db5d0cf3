// Stand-in for the MoEngage SDK's HTML text helper (not served): HTML to styled text.
package html

import androidx.core.text.HtmlCompat

object HtmlTextUtils {
    fun fromHtml(text: String, flags: Int): CharSequence = HtmlCompat.fromHtml(text, flags)
}
