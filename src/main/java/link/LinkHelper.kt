/*
 * Swaps each URLSpan in a text view for a ClickableSpan over the same range that passes the url to
 * the callback, then sets link movement so that taps reach the spans.
 */
package link

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView

/** Makes the links in a text view's text call back with their url instead of opening a browser. */
object LinkHelper {
    fun bind(textView: TextView, onClick: (String) -> Unit) {
        val text = SpannableString(textView.text)
        text.getSpans(0, text.length, URLSpan::class.java).forEach { span ->
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            text.removeSpan(span)
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onClick(span.url)
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // The spans were changed on a copy, so the text has to be set again.
        textView.text = text
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
