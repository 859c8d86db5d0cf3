/*
 * Holds the screen log name for the whole process; only setCustomScreenLogName changes it.
 */
package com.zalvara.android.utils.tracking

/** Names the screens are logged under. */
class TrackingHelper {
    companion object {
        /** The name the screens now shown are logged under. */
        var screenLogName: SCREENLOGGER? = null; private set

        @JvmStatic
        fun setCustomScreenLogName(logger: SCREENLOGGER?) {
            screenLogName = logger
        }
    }

    enum class SCREENLOGGER {
        PREFERREDMATCHES, MYMAYBE, DISCOVER_RECENTVISITORS, BROADERMATCHES, REVERSEMATCHES,
        DISCOVER_RECENTLYJOINED, DISCOVER_PREMIUMMATCHES, IGNOREDMEMBERS, PROFILESVIEWED, BLOCKEDMEMBERS
    }
}
