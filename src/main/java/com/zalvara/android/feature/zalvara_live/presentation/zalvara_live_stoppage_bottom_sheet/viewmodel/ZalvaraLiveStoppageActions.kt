/*
 * Actions a user can take on the stoppage sheet, each paired with a lowercase value.
 * STOPPAGE_SHOWN maps to "shown", not to its own name.
 */
package com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_stoppage_bottom_sheet.viewmodel

// Sheet actions
enum class ZalvaraLiveStoppageActions(val value: String) {
    INTERESTED("interested"),
    NOT_INTERESTED("not_interested"),
    CLOSED("closed"),
    JOIN_NOW("join_now"),
    STOPPAGE_SHOWN("shown")
}
