/*
 * Calls onTick once a minute from inside the caller's coroutine. start suspends until stop is
 * called or the coroutine is cancelled.
 */
package com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_widget.view

import kotlinx.coroutines.delay

/** The widget's clock: while started, ticks every minute so the card's call to action follows the time. */
class ZalvaraLiveWidgetView {
    var onTick: (() -> Unit)? = null
    private var running = false

    suspend fun start() {
        running = true
        while (running) {
            // If stop is called during this wait, the loop ends without a final tick.
            delay(60_000)
            if (running) onTick?.invoke()
        }
    }

    fun stop() {
        running = false
    }
}
