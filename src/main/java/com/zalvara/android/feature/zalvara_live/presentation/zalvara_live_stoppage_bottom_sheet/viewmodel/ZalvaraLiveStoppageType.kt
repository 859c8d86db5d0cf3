/*
 * Names the kinds of stoppage sheet and of local reminder, and the sources sent with a stoppage
 * notification. NONE means no reminder is due.
 */
package com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_stoppage_bottom_sheet.viewmodel

/** Which stoppage sheet is shown: before the event (FYI) or while it is live (join now). */
enum class ZalvaraLiveStoppageType { FYI, JoinNow }

/** Which local reminder is due when the app leaves the foreground. */
enum class ZalvaraLiveNotificationType { FYI, JoinNow, NONE }

/** What made a stoppage notification, sent with it as "sl_notification_source". */
enum class ZalvaraLiveNotificationSource(val value: String) {
    /**
     * Each value is the string that gets sent, not the constant's name, so renaming a constant
     * does not change what is sent.
     */
    FYI_PRE_STOPPAGE("fyi_pre_stoppage"),
    JOIN_NOW_PRE_STOPPAGE("join_now_pre_stoppage"),
    FYI_OPT_IN_CLICK("fyi_opt_in_click"),
    FYI_OPT_OUT_CLICK("fyi_opt_out_click"),
    JOIN_NOW_OPT_OUT_CLICK("join_now_opt_out_click")
}
