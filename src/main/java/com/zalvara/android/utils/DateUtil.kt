/*
 * Builds a new formatter on each call, so callers on several threads share none; English month
 * names; an unknown zone id falls back to GMT.
 */
package com.zalvara.android.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtil {
    /** Formats [timeMs] (epoch ms) with [pattern] in the zone [timeZoneId]. */
    @JvmStatic
    fun convertTSToYYDDFormat(timeMs: Long, timeZoneId: String, pattern: String): String =
        SimpleDateFormat(pattern, Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone(timeZoneId) }.format(Date(timeMs))
}
