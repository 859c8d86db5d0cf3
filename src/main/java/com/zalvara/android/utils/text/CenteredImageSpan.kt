/*
 * An ImageSpan whose drawable is drawn centred in the line's box.
 */
package com.zalvara.android.utils.text

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/** An image in a line of text, centred on the text and moved down by [verticalOffset] pixels. */
class CenteredImageSpan(drawable: Drawable, private val verticalOffset: Int) : ImageSpan(drawable.apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }) {
    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val d = drawable
        // save and restore keep the translation from moving later drawing.
        canvas.save()
        // Centred between top and bottom: top 0, bottom 60, a drawable 40 high and offset 2 give y
        // = 12.
        canvas.translate(x, (top + bottom - d.bounds.height()) / 2f + verticalOffset)
        d.draw(canvas)
        canvas.restore()
    }
}
