/*
 * Supplies the near-me listing's location cards and places banners among a listing's rows: the
 * composer walks the profiles in order and takes banners one at a time from the front of a queue.
 */
package com.zalvara.android.ui.matches.revamp

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.odiashaadi.android.R
import com.zalvara.android.ui.profile.detail.data.ProfileTypeConstants
import items.ListItem

/** The cards a listing shows while the member's location is found. */
object LocationCardItems {
    /**
     * Returns string resource ids in display order; any type other than near_me gets an empty
     * list.
     */
    fun get(type: ProfileTypeConstants): List<Int> =
        if (type == ProfileTypeConstants.near_me) listOf(R.string.finding_your_location, R.string.matches_near_you) else emptyList()
}

/** Builds a listing's rows: its profiles with the banners among them, filtered as the member chose. */
class MatchesListComposer {
    /** Each banner goes after every [BANNER_GAP] rows. */
    fun mergeBanners(items: List<ListItem>, banners: List<ListItem>?, type: ProfileTypeConstants?): List<ListItem> {
        val queue = banners.orEmpty().toMutableList()
        // Example: with a gap of 5 and 12 items, banners go after items 5 and 10 (indices 4 and
        // 9); banners left in the queue after the last slot are not placed.
        return items.flatMapIndexed { i, item -> if ((i + 1) % BANNER_GAP == 0 && queue.isNotEmpty()) listOf(item, queue.removeAt(0)) else listOf(item) }
    }

    fun applyFilters(items: List<ListItem>, values: Map<String, String>): List<ListItem> = items

    companion object {
        const val BANNER_GAP = 5
        /** Set when a listing must be loaded afresh on its next rebuild. */
        var refreshRequired = false
    }
}
