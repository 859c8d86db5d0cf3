/*
 * Shortens display text.
 */
package com.zalvara.android.data.network.models.dashboard.model

object StringUtils {
    /** [text] cut to [max] characters, with "..." when cut. */
    @JvmStatic
    fun ellipsizeTextEnd(text: String?, max: Int): String = text.orEmpty().let { if (it.length > max) it.take(max) + "..." else it }
}
