/*
 * Feeds the past-events carousel, one page per Glimpse, through ListAdapter's diffing. Each view
 * holder gets the shared data source factory when it is created and the click tracker on every
 * bind.
 */
package com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_details_page_native.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.google.android.exoplayer2.upstream.DataSource
import com.zalvara.android.feature.zalvara_live.data.zalvara_live_event_details.network.model.ZalvaraLiveDetailPageContentResponse.Glimpse
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_details_page_native.adapter.PastEventsGlimpseViewHolder
import databinding.ItemPastEventsGlimpseBinding

/** The carousel's pages: one past event's video each; [trackEvent] gets the page's clicks. */
class PastEventsGlimpseAdapter(private val dataSourceFactory: DataSource.Factory, private val trackEvent: (String) -> Unit) :
    ListAdapter<Glimpse, PastEventsGlimpseViewHolder>(object : DiffUtil.ItemCallback<Glimpse>() {
        /**
         * Pages are the same when their video is the same, so a new thumbnail on a known video
         * rebinds that page in place instead of replacing it.
         */
        override fun areItemsTheSame(oldItem: Glimpse, newItem: Glimpse) = oldItem.video == newItem.video
        /**
         * Uses data class equality: both thumbnail and video must match for a page to skip its
         * rebind.
         */
        override fun areContentsTheSame(oldItem: Glimpse, newItem: Glimpse) = oldItem == newItem
    }) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PastEventsGlimpseViewHolder(ItemPastEventsGlimpseBinding.inflate(LayoutInflater.from(parent.context), parent, false), dataSourceFactory)

    override fun onBindViewHolder(holder: PastEventsGlimpseViewHolder, position: Int) = holder.bind(getItem(position), trackEvent)
}
