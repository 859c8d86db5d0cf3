/*
 * Creates one detail fragment per entry of typeList for a fragment pager, passing along the shared
 * profile type, event journey and search flag. The base adapter holds the list and other
 * arguments; this class only adds isFromSearch and sets the same scroll threshold on every page.
 */
package app.profile.state

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zalvara.android.ui.profile.detail.ProfileDetailFragment2
import com.zalvara.android.ui.profile.detail.data.ProfileTypeConstants
import journey.EventJourney

class ProfilePagerAdapter(
    fm: FragmentManager,
    typeList: List<String>,
    profileType: ProfileTypeConstants,
    eventJourney: EventJourney,
    private val isFromSearch: Boolean


) : ProfilePagerBaseAdapter(fm, typeList, profileType, eventJourney) {
    override fun getItem(position: Int): Fragment {
        val fragment = ProfileDetailFragment2.newInstance(typeList[position], profileType, eventJourney, isFromSearch)
        fragment.setScrollThreshold(0.05f)
        return fragment
    }
}
