/*
 * A small builder over SpannableStringBuilder; foregroundColor colors exactly the text its block
 * appends.
 */
package unnamed

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/** Builds styled text: `span { foregroundColor(color) { append(text) } }.build()`. */
fun span(block: SpanBuilder.() -> Unit) = SpanBuilder().apply(block)

class SpanBuilder {
    private val text = SpannableStringBuilder()

    fun append(value: CharSequence?) {
        // A null value appends nothing.
        text.append(value ?: "")
    }

    fun foregroundColor(color: Int, block: SpanBuilder.() -> Unit) {
        val start = text.length
        block()
        // EXCLUSIVE_EXCLUSIVE keeps text appended after the block uncolored. An empty block gives
        // a zero-length span.
        text.setSpan(ForegroundColorSpan(color), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun build(): CharSequence = text
}
