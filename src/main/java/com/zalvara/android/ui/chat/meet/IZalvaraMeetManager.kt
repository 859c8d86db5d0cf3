/*
 * ZalvaraMeetManager holds the live-event flag in a field that starts false and changes only
 * through the interface setter.
 */
package com.zalvara.android.ui.chat.meet

/** Knows whether the member is inside a live event (calls are then taken by the event). */
interface IZalvaraMeetManager {
    fun setInZalvaraLiveEvent(inEvent: Boolean)
}

class ZalvaraMeetManager : IZalvaraMeetManager {
    var inZalvaraLiveEvent = false
        private set

    override fun setInZalvaraLiveEvent(inEvent: Boolean) {
        inZalvaraLiveEvent = inEvent
    }
}
