/*
 * Keeps the latest count pair for each list type in a concurrent map, so any thread may write it,
 * and each update replaces the earlier one for that type.
 */
package com.zalvara.android.repo.counts

import com.zalvara.android.ui.profile.detail.data.ProfileTypeConstants
import java.util.concurrent.ConcurrentHashMap

/** How many profiles of a list there are, and how many of them are new. */
data class ProfileCount(val count: Int, val newCount: Int)

/** The latest profile counts of the lists, for their tabs. */
class ProfileListCountRepo {
    private val counts = ConcurrentHashMap<ProfileTypeConstants, ProfileCount>()

    fun updateCount(type: ProfileTypeConstants, count: ProfileCount) {
        counts[type] = count
    }
}
