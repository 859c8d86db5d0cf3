/*
 * Builds its spinner in onCreate on the given background and makes the dialog non-cancelable, so
 * back presses and outside taps don't close it. The context must be non-null.
 */
package com.zalvara.android.ui.custom

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ProgressBar

/** A progress spinner over the screen, on the [backgroundRes] drawable. */
class CustomProgressDialog(context: Context?, private val backgroundRes: Int) : Dialog(context!!) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        setContentView(ProgressBar(context).apply { setBackgroundResource(backgroundRes) })
    }
}
