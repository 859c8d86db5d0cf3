/*
 * Builds the events page's rows as adapter delegates. Each delegate picks its items by runtime
 * type and draws them into a vertical LinearLayout made for each view holder. rowDelegate runs
 * create once per holder and bind on every bind. The simple rows therefore clear themselves before
 * redrawing, while the listing row keeps the views that create made and finds them by index. The
 * listing row links a tab strip to a pager of listing tabs and retitles the tabs from a counts
 * flow, collected in the fragment's view lifecycle.
 */
package com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_details_page_native.adapter.delegates

import adapter.AdapterItem
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.odiashaadi.android.R
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_details_page_native.adapter.EventDetailsListingAdapterStates
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_details_page_native.adapter.ZalvaraLiveEventDetailsAdapter
import com.zalvara.android.utils.extensions.dpToPx
import kotlinx.coroutines.launch
import listing.EventListingView

/** A row of the events page for items of type [I], drawn into a vertical LinearLayout by [bind]. */
internal inline fun <reified I : AdapterItem> rowDelegate(
    crossinline create: (LinearLayout) -> Unit = {},
    crossinline bind: (I, LinearLayout) -> Unit
) = object : AdapterDelegate<List<AdapterItem>>() {
    // The reified check requires the item at this position to be an I, which is also what makes
    // the cast in onBindViewHolder hold.
    override fun isForViewType(items: List<AdapterItem>, position: Int) = items[position] is I

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            // Full width and as tall as its content, using RecyclerView's own LayoutParams for the
            // item view.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            create(this)
        }) {}

    override fun onBindViewHolder(items: List<AdapterItem>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) =
        bind(items[position] as I, holder.itemView as LinearLayout)
}

/**
 * Appends one TextView to the row. Callers that rebind clear the row first, or the texts would
 * pile up.
 */
internal fun LinearLayout.text(value: CharSequence) = addView(TextView(context).apply { text = value })

/** The Upcoming / Confirmed / Completed tabs with their counts, and the tips link. */
fun zalvaraLiveEventListDetailsDelegate(fragment: Fragment) = rowDelegate<EventDetailsListingAdapterStates.EventListingDetails>({ row ->
    val tabs = TabLayout(row.context)
    val pager = ViewPager2(row.context).apply {
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(400f))
        adapter = ZalvaraLiveEventDetailsAdapter(fragment)
    }
    // Child order matters: the button is child 0, the tabs child 1 and the pager child 2, and bind
    // reads them with getChildAt.
    row.addView(Button(row.context).apply {
        setText(R.string.zalvara_live_tips_link)
        // Does nothing when the hosting activity is not an EventListingView.
        setOnClickListener { (fragment.activity as? EventListingView)?.showTips() }
    })
    row.addView(tabs)
    row.addView(pager)
}) { item, row ->
    val tabs = row.getChildAt(1) as TabLayout
    val titles = listOf("Upcoming", "Confirmed", "Completed")
    // Each bind attaches a fresh mediator to the same tabs and pager, naming tabs 0 to 2 from
    // titles by pager position.
    TabLayoutMediator(tabs, row.getChildAt(2) as ViewPager2) { tab, position -> tab.text = titles[position] }.attach()
    // A new collector starts on each bind and runs until the fragment's view is destroyed.
    fragment.viewLifecycleOwner.lifecycleScope.launch {
        item.countsDataFlow.collect { counts ->
            counts ?: return@collect
            // With counts 3, 1 and 5, the tabs read Upcoming (3), Confirmed (1) and Completed (5).
            // A tab that is missing is skipped.
            listOf(counts.upcoming, counts.confirmed, counts.completed).forEachIndexed { i, n -> tabs.getTabAt(i)?.text = "${titles[i]} ($n)" }
        }
    }
}

fun zalvaraLiveEventPassesDelegate() = rowDelegate<EventDetailsListingAdapterStates.EventPassesDetails> { item, row ->
    row.removeAllViews()
    row.text("${item.eventPassesLeft} event passes left, valid till ${item.eventPassesExpiryDate}")
}

fun zalvaraLiveEventsConductedDetailsDelegate() = rowDelegate<EventDetailsListingAdapterStates.EventsConductedDetails> { item, row ->
    row.removeAllViews()
    row.text("${item.eventsConducted} events · ${item.eventParticipants} members met")
}

/** The questions: the first ones, and the rest after "more". */
fun zalvaraLiveFAQDelegate() = rowDelegate<EventDetailsListingAdapterStates.ZalvaraLiveFAQDetails> { item, row ->
    row.removeAllViews()
    item.initialList.forEach { row.text("${it.question}\n${it.answer}") }
    // The button appears only when there are more questions to show.
    if (item.additionalList.isNotEmpty()) row.addView(Button(row.context).apply {
        text = "More questions"
        setOnClickListener {
            item.clickTracker.trackEvent("zalvara_live_faq_more_clicked")
            // The button removes itself and the remaining questions follow below the first ones. A
            // later rebind shows only the first questions and the button again.
            row.removeView(this)
            item.additionalList.forEach { row.text("${it.question}\n${it.answer}") }
        }
    })
}

fun zalvaraLiveFooterDelegate() = rowDelegate<EventDetailsListingAdapterStates.ZalvaraLiveFooterDetails> { item, row ->
    row.removeAllViews()
    row.text("Helpline: ${item.zalvaraLiveHelplineNumber}")
}
