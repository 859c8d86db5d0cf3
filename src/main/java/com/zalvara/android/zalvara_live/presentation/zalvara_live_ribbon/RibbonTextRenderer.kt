/*
 * Turns a live-event state into the ribbon's text and passes it to the caller's setter, so the
 * caller decides which view shows it. A live state formats the event name into a string resource,
 * and an inactive one gives empty text. The when is used as a value, so it must cover every state.
 */
package com.zalvara.android.zalvara_live.presentation.zalvara_live_ribbon

import android.content.Context
import com.android.shaadi.shaadi_live.R
import eventstate.ShaadiLiveEventState

/** The ribbon's text for the live event's state: the event the member is in, none while inactive. */
class RibbonTextRenderer {
    fun render(context: Context, state: ShaadiLiveEventState, setText: (CharSequence) -> Unit) = setText(
        when (state) {
            is ShaadiLiveEventState.Live -> context.getString(R.string.zalvara_live_ribbon_text, state.eventName)
            ShaadiLiveEventState.Inactive -> ""
        }
    )
}
