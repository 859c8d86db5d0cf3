/*
 * Defines data bindings for the live-event widget: a base class with no variables, and one class
 * per layout that looks up its views once at construction. bind() wraps a view that is already
 * inflated. The widget's card layout sits behind a view stub, and the event card is a plain holder
 * of its views.
 */
package com.zalvara.android.databinding

import android.view.View
import android.view.ViewStub
import android.widget.Button
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy
import com.airbnb.lottie.LottieAnimationView
import com.odiashaadi.android.R
import com.zalvara.android.ui.custom.EventDateView
import com.zalvara.android.ui.custom.ExpandableLayout

/** A data binding with no variables: its views only. */
abstract class PlainDataBinding(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * With no variables or observed fields, every hook reports that there is nothing to do.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    override fun setVariable(variableId: Int, value: Any?) = false
    override fun executeBindings() = Unit
    override fun invalidateAll() = Unit
    override fun hasPendingBindings() = false
}

/** Binding of layout fragment_zalvara_live_event_card_widget_stub: the widget, its card inflated on first show. */
class ZalvaraLiveEventWidgetBinding private constructor(root: View) : PlainDataBinding(root) {
    /**
     * The containing binding must be set before the stub inflates, because the proxy binds the
     * inflated layout through it.
     */
    val eventCardStub = ViewStubProxy(root.findViewById<ViewStub>(R.id.event_card_stub)).also { it.setContainingBinding(this) }

    companion object {
        @JvmStatic
        fun bind(view: View) = ZalvaraLiveEventWidgetBinding(view)
    }
}

/** Binding of layout view_zalvara_live_event_card_widget: the animation, the event's card and "view more events". */
class ViewZalvaraLiveEventCardWidgetBinding private constructor(root: View) : PlainDataBinding(root) {
    /**
     * A missing id fails at bind time, because these properties are non-null.
     */
    val widgetAnimation: LottieAnimationView = root.findViewById(R.id.widget_animation)
    val viewMoreEvents: View = root.findViewById(R.id.view_more_events)
    /**
     * Wraps the card view inside this layout so its child views can be reached.
     */
    val eventCard = ZalvaraLiveEventCardBinding(root.findViewById(R.id.event_card))

    companion object {
        @JvmStatic
        fun bind(view: View) = ViewZalvaraLiveEventCardWidgetBinding(view)
    }
}

/** Binding of layout zalvara_live_event_card: one event's card. */
class ZalvaraLiveEventCardBinding(val root: View) {
    /**
     * Not a ViewDataBinding: only the card's views, found when it is constructed.
     */
    val zalvaraLiveCtaManager: Button = root.findViewById(R.id.zalvara_live_cta_manager)
    val freeTicketBanner: View = root.findViewById(R.id.free_ticket_banner)
    val eventDateView: EventDateView = root.findViewById(R.id.event_date_view)
    val eventTitle: TextView = root.findViewById(R.id.event_title)
    val eventCount: TextView = root.findViewById(R.id.event_count)
    val eventCountLabel: TextView = root.findViewById(R.id.event_count_label)
    val eventTiming: TextView = root.findViewById(R.id.event_timing)
    val eventDescription: TextView = root.findViewById(R.id.event_description)
    val descriptionLayout: ExpandableLayout = root.findViewById(R.id.description_layout)
}
