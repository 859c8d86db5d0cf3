/*
 * Builds a PopupWindow tip below an anchor view. Setters return the builder and only store values,
 * with two exceptions: setLayoutResourceId inflates at once, and setBackgroundColor paints the
 * view already inflated. So the layout must be set first. show reads every stored value and builds
 * the popup.
 */
package com.zalvara.android.utils.tooltip

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

/** A tip shown next to a view: a layout with a text, on a coloured background. */
class ToolTip(private val context: Context) {
    private var view: View? = null
    private var gravity = 0
    private var anchor: View? = null
    private var dismissOnTouchOutside = false
    private var matchParent = false
    private var statusBarColor: String? = null

    /** The tip's layout [layoutId], whose first text view shows [text] in [textColor]. */
    fun setLayoutResourceId(layoutId: Int, text: CharSequence, textColor: Int) = apply {
        // Inflated without a parent; the first text view found depth-first gets the text and
        // colour.
        view = LayoutInflater.from(context).inflate(layoutId, null).also { v ->
            (v as? TextView ?: (v as ViewGroup).findTextView())?.apply { this.text = text; setTextColor(textColor) }
        }
    }

    fun setGravity(gravity: Int) = apply { this.gravity = gravity }
    /**
     * Does nothing before setLayoutResourceId, since view is still null.
     */
    fun setBackgroundColor(color: Int) = apply { view?.setBackgroundColor(color) }
    fun setLocationByAttachedView(v: View) = apply { anchor = v }
    /**
     * Keeps an anchor already set; a later setLocationByAttachedView replaces it.
     */
    fun setTouchOutsideDismiss(dismiss: Boolean, v: View) = apply { dismissOnTouchOutside = dismiss; anchor = anchor ?: v }
    fun setMatchParent(match: Boolean) = apply { matchParent = match }
    fun setStatusBarColorForPayment(color: String) = apply { statusBarColor = color }

    fun show(): PopupWindow {
        val width = if (matchParent) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        // Applies only with an Activity context; the string is parsed by Color.parseColor, for
        // example #FF0000.
        statusBarColor?.let { (context as? Activity)?.window?.statusBarColor = Color.parseColor(it) }
        // Not focusable, so the screen behind keeps input focus.
        return PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT, false).apply {
            isOutsideTouchable = dismissOnTouchOutside
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            showAsDropDown(anchor, 0, 0, gravity)
        }
    }

    private fun ViewGroup.findTextView(): TextView? = (0 until childCount).firstNotNullOfOrNull {
        getChildAt(it) as? TextView ?: (getChildAt(it) as? ViewGroup)?.findTextView()
    }
}
