/*
 * A dialog showing only a spinner. Its context must be non-null, because the constructor asserts
 * it.
 */
package com.zalvara.android.ui.custom

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/** A progress spinner over a dimmed screen. */
class CustomDimProgressDialog(context: Context?) : Dialog(context!!) {
    init {
        setContentView(ProgressBar(context))
    }
}
