/*
 * A base for profile pagers: one page per id in typeList, with subclasses creating each page. The
 * resume-only-current behavior keeps the pages that are off screen below the resumed state.
 */
package app.profile.state

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.zalvara.android.ui.profile.detail.data.ProfileTypeConstants
import journey.EventJourney

/** A page for each profile id of [typeList]; only the current page is resumed. */
abstract class ProfilePagerBaseAdapter(
    fm: FragmentManager,
    val typeList: List<String>,
    val profileType: ProfileTypeConstants,
    val eventJourney: EventJourney
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * An empty typeList gives no pages.
     */
    override fun getCount() = typeList.size
}
