/*
 * Supplies a three-page ViewPager2 of event listing fragments, one per event type, each shown as a
 * full listing rather than as related events.
 */
package com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_details_page_native.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zalvara.android.feature.zalvara_live.data.zalvara_live_event_listing.repository.model.ZalvaraLiveEventType
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_listing.fragment.ZalvaraLiveEventListingFragment

class ZalvaraLiveEventDetailsAdapter(parentFragment: Fragment) : FragmentStateAdapter(parentFragment) {
    /**
     * Must match the positions that createFragment maps to event types.
     */
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        return ZalvaraLiveEventListingFragment.newInstance(
            eventType = when (position) {
                0 -> ZalvaraLiveEventType.Upcoming
                // Position 2, and any higher position, falls through to Completed.
                1 -> ZalvaraLiveEventType.Confirmed
                else -> ZalvaraLiveEventType.Completed
            },
            showAsRelatedEvents = false
        )
    }
}
