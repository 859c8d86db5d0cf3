/*
 * Paints the text of an AppCompat text view with a two-color linear gradient that runs from the
 * top-left to the bottom-right corner. Both constructors require a non-null AttributeSet, so the
 * view is built through XML inflation.
 */
package com.zalvara.android.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.odiashaadi.android.R

// Text view whose text is painted with a diagonal gradient
// Gradient colors are hardcoded
@SuppressLint("AppCompatCustomView")
class GradientTextView : androidx.appcompat.widget.AppCompatTextView {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // The gradient ends at the current width and height, so it is rebuilt only when layout
        // changes the bounds; CLAMP keeps the end colors past the gradient line.
        if (changed) {
            paint.shader = LinearGradient(
                0f, 0f, width.toFloat(), height.toFloat(),
                ContextCompat.getColor(context, R.color.green_11),
                ContextCompat.getColor(context, R.color.blue_3),
                Shader.TileMode.CLAMP
            )
        }
    }
}
