/*
 * Inserts a carousel of featured profiles into a gated list. addBanners loads the featured ids
 * through ProfileStateManager, wraps them in a PremiumCarousalData2 and returns a new list; the
 * input list is never modified, and it is returned as it is when no banner applies.
 */
package gating

import adapter.AdapterItem
import app.profile.state.ProfileStateManager
import com.zalvara.android.ui.matches.revamp.PremiumCarouselItem
import com.zalvara.android.ui.matches.revamp.data.ProfileId
import com.zalvara.android.ui.matches.revamp.data.premiumCarousal.PremiumCarousalData2
import com.zalvara.android.ui.profile.detail.data.ProfileTypeConstants

/**
 * For gated (non-premium) members, puts a carousel of featured premium profiles into a list after
 * its first [position] profiles. Lists of featured profiles themselves get none.
 */
class RvGatingCarouselBannerHelper(private val profiles: ProfileStateManager, private val position: Int = 2) {
    suspend fun addBanners(items: List<AdapterItem>, type: ProfileTypeConstants): List<AdapterItem> {
        if (type == ProfileTypeConstants.featured || items.isEmpty()) return items
        val featured = profiles.loadIds(ProfileTypeConstants.featured)
        if (featured.isEmpty()) return items
        val banner = PremiumCarousalData2(featured.map { PremiumCarouselItem(ProfileId(it)) }.toMutableList())
        // minOf clamps the index so a short list gets the banner at its end: with position 2 and a
        // one-item list, the banner goes to index 1.
        return items.toMutableList().apply { add(minOf(position, size), banner) }
    }
}
