/*
 * View and intent helpers: alpha fades built but not started, Glide circle loading, extras as
 * strings, keyboard hiding and dp conversion.
 */
package com.zalvara.android.utils.extensions

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide

/** A fade of the view's alpha from 0 to 1 over [duration] ms after [delay] ms; the caller starts it. */
fun View.applyFadeInAnimation(duration: Long, delay: Long): Animator? = fade(0f, 1f, duration, delay)

/** A fade of the view's alpha from 1 to 0 over [duration] ms after [delay] ms; the caller starts it. */
fun View.applyFadeOutAnimation(duration: Long, delay: Long): Animator? = fade(1f, 0f, duration, delay)

/**
 * Only builds the animator. For example, fade(0f, 1f, 300, 100) waits 100 ms after start, then
 * fades in over 300 ms.
 */
private fun View.fade(from: Float, to: Float, duration: Long, startDelay: Long): Animator =
    ObjectAnimator.ofFloat(this, View.ALPHA, from, to).setDuration(duration).also { it.startDelay = startDelay }

/** Loads the profile photo at [url] cropped to a circle. */
fun ImageView.loadCircularImageOfProfile(url: String?) {
    // Glide.with(this) ties the load to the view's lifecycle; a newer load into the same view
    // replaces it.
    Glide.with(this).load(url).circleCrop().into(this)
}

/** The intent's extras as strings; none for a null intent. */
fun Intent?.toMap(): Map<String, String> =
    this?.extras?.let { extras -> extras.keySet().associateWith { extras.get(it)?.toString().orEmpty() } }.orEmpty()

/** Hides the soft keyboard shown for this view's window. */
fun View.hideKeyboard() {
    (context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}
/** [dp] in pixels of this device's screen. */
fun dpToPx(dp: Float): Int = (dp * android.content.res.Resources.getSystem().displayMetrics.density).toInt()
