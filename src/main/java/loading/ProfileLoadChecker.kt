/*
 * Tracks the list size, the paging flags and the furthest position seen, so a list can decide when
 * to ask for its next page.
 */
package loading

import com.justadeveloper96.helpers.arch.Status
import com.zalvara.android.data.preference.AppPreferenceHelper
import com.zalvara.android.data.retrofitwrapper.Resource
import com.zalvara.android.repo.profile.data.PaginatedList

/**
 * Decides when a list loads its next page: when a position within [threshold] of the end is seen,
 * the list has more pages and no page is loading. Gating (premium banners in the list) is on for
 * members who are not premium.
 */
class ProfileLoadChecker(private val prefs: AppPreferenceHelper, private val threshold: Int = 2) {

    private var size = 0
    private var hasMore = false
    private var loadingMore = false
    private var lastVisible = -1

    /**
     * Any status other than the exact string true, null included, turns gating on.
     */
    fun isGatingEnabled() = "true" != prefs.getMemberInfo().premiumStatus

    fun onPositionVisible(position: Int) {
        lastVisible = maxOf(lastVisible, position)
    }

    /**
     * Example: with size 20 and threshold 2, lastVisible must be at least 17.
     */
    fun canLoadMore() = !loadingMore && hasMore && lastVisible >= size - 1 - threshold

    fun onLoadMoreStarted() {
        loadingMore = true
    }

    fun onProfilesChanged(result: Resource<PaginatedList<String>>) {
        // A loading result leaves loadingMore set, so no second page is asked for in the meantime.
        if (result.status == Status.LOADING) return
        loadingMore = false
        result.data?.let {
            // A first page resets the furthest position, so scrolling done on the older list does
            // not trigger loading.
            if (it.page <= 1) lastVisible = -1
            size = it.data?.size ?: 0
            hasMore = it.hasMore
        }
    }
}
