/*
 * Checks matches rules that need no screen: ProfileTypeMapper's choice of empty-state label and
 * button for each list type, its trackability flag, and the invitation tab list from
 * DependencyGraph's tab items provider, which changes with stored settings. Every string is
 * compared as resolved text, and the provider is asked again after each settings change.
 */
package app.matches

import com.odiashaadi.android.R
import com.zalvara.android.TestApp
import com.zalvara.android.tracking.metadata.TAB
import com.zalvara.android.ui.matches.revamp.ProfileTypeMapper
import com.zalvara.android.ui.profile.detail.data.ProfileTypeConstants
import di.DependencyGraph
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MatchesRulesTest {

    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun noResultTextsFollowTheListType() {
        // Returns the label and button text that the mapper picks for one list type.
        fun texts(type: ProfileTypeConstants) = ProfileTypeMapper.getNoResultData(context, type).let { it.labelText to it.buttonText }
        // Resolves both resource ids, so the comparison is between displayed strings and not
        // between ids.
        fun pair(label: Int, button: Int) = context.getString(label) to context.getString(button)
        assertEquals(pair(R.string.no_reverse_matches, R.string.search_for_profiles), texts(ProfileTypeConstants.reverse_unviewed))
        assertEquals(pair(R.string.there_no_new_matches, R.string.check_ur_matches), texts(ProfileTypeConstants.recently_joined))
        assertEquals(pair(R.string.no_matches_search_suggest, R.string.change_search_criteria), texts(ProfileTypeConstants.search_by_id))
        assertEquals(pair(R.string.no_matches_this_section, R.string.discover_more_matches), texts(ProfileTypeConstants.recent_visitors))
        // Shortlisted shares its label with recent_visitors but gets a different button.
        assertEquals(pair(R.string.no_matches_this_section, R.string.search_for_profiles), texts(ProfileTypeConstants.shortlisted))
        assertEquals(false, ProfileTypeMapper.isTrackable(ProfileTypeConstants.daily_recommendations))
    }

    @Test
    fun invitationTabsDependOnMembershipAndExpiredInterests() {
        // Asks the provider on every call, so the result reflects settings changed between calls.
        fun titles() = DependencyGraph.tabItemsProvider.getTabItems(TAB.INVITATIONS).map { it.title }
        assertEquals(listOf("Received", "Accepted", "Sent", "Requests", "Deleted"), titles())
        // Premium status is stored as the string "true" while the expired-interests flag is a
        // boolean. Together they add the Phone Book and Expired tabs.
        TestApp.setting("premium_status", "true")
        TestApp.setting("has_expired_interests", true)
        assertEquals(listOf("Received", "Accepted", "Sent", "Phone Book", "Requests", "Expired", "Deleted"), titles())
        // Index 2 is Sent in both tab lists. Its bundle must carry the appbar sticky-header mode.
        val sent = DependencyGraph.tabItemsProvider.getTabItems(TAB.INVITATIONS)[2]
        assertEquals("appbar", sent.bundle!!.getString("inbox_enable_stickey_headers"))
    }
}
