/*
 * Makes binders that label a card's button from its cta type and wire the click to the card's
 * action. Each binder also relabels the button on every tick of the shared widget clock.
 */
package cta

import android.widget.Button
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_widget.view.ZalvaraLiveWidgetView
import eventstate.ShaadiLiveEventCardState

/** Binds a card's call-to-action button for its kind, again on each tick of the widget's clock. */
class ShaadiLiveCtaBinderProvider(private val widgetView: ZalvaraLiveWidgetView) {

    fun interface CtaBinder {
        fun bind(button: Button, state: ShaadiLiveEventCardState)
    }

    fun binderFor(state: ShaadiLiveEventCardState) = CtaBinder { button, bound ->
        button.text = LABELS[bound.ctaType]
        // A cta type missing from LABELS leaves the text null and hides the button.
        button.visibility = if (bound.ctaType in LABELS) android.view.View.VISIBLE else android.view.View.GONE
        button.setOnClickListener { bound.onCta() }
        // The widget has a single tick slot, so each bind replaces the previous card's
        // relabelling, and clear removes it.
        widgetView.onTick = { button.text = LABELS[bound.ctaType] }
    }

    fun clear() {
        widgetView.onTick = null
    }

    private companion object {
        val LABELS = mapOf(
            "opt_in" to "Count me in", "cancel" to "Cancel participation", "join" to "Join now",
            "open_link" to "Open session", "call_log" to "See who you met", "past_reasons" to "Tell us why you missed it"
        )
    }
}
