/*
 * Reports whether the live-event strip is currently shown to the member.
 */
package com.zalvara.android.zalvara_live.presentation.zalvara_live_ribbon

/** A strip that shows while the member is in a live event. */
interface LiveEventRibbon {
    fun isRibbonVisible(): Boolean
}
