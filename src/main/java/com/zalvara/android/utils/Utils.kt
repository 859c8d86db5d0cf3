/*
 * Form text helpers used from Java as statics.
 */
package com.zalvara.android.utils

import android.widget.EditText

/** Text helpers of the forms. */
object Utils {
    /** True when any of [values] is null or blank. */
    @JvmStatic
    fun checkIfEmpty(vararg values: String?) = values.any { it.isNullOrBlank() }

    /**
     * A null Editable gives an empty string, never null.
     */
    @JvmStatic
    fun getText(editText: EditText): String = editText.text?.toString().orEmpty()
}
