/*
 * Builds the ordered tab list for a top-level TAB, and each TabItem carries a lambda so its
 * fragment is created only when the caller invokes it. MATCHES always yields eight tabs. Its
 * matches tab picks a switcher or a plain list depending on the swipe-paradigm case. INVITATIONS
 * yields five to seven tabs, because the phone book tab depends on premium or renewal status and
 * the expired tab depends on ExpiringInterestCase. Every other TAB gets an empty list. Several
 * tabs share one fragment class and are told apart only by their profile types, screen and bundle.
 */
package app.matches.ui

import android.os.Bundle
import com.zalvara.android.data.preference.AppPreferenceHelper
import com.zalvara.android.data.preference.PreferenceUtil
import com.zalvara.android.feature.matches_stack.presentation.matches_switcher.fragment.MatchesSwitcherFragment
import com.zalvara.android.tracking.metadata.TAB
import com.zalvara.android.ui.advanced_search.presentationLayer.ui.AdvancedSearchFragment
import com.zalvara.android.ui.daily_recommendations.dr_with_mvvm.redesign.DRRedesignFragment
import com.zalvara.android.ui.inbox.expiring.ExpiringInterestCase
import com.zalvara.android.ui.inbox.phonebook.PhoneBookFragment
import com.zalvara.android.ui.inbox.received.revamp.INBOX_SCREEN
import com.zalvara.android.ui.inbox.received.revamp.v2.MultiInboxListingFragmentV2
import com.zalvara.android.ui.inbox.received.switcher.SwitcherListingStackFragment
import com.zalvara.android.ui.inbox.request.RequestInboxFragment
import com.zalvara.android.ui.matches.more.MoreMatchesFragment
import com.zalvara.android.ui.matches.revamp.MatchesFragment2
import com.zalvara.android.ui.profile.detail.data.ProfileTypeConstants
import com.zalvara.android.utils.constants.AppConstants
import swipe.SwipeParadigmCase
import title.TitleMapper

/**
 * The constructor dependencies are consulted only inside getTabItems, at the moment it runs.
 */
class TabItemsProvider(
    private val titleMapper: TitleMapper,
    private val prefs: AppPreferenceHelper,
    private val preferenceUtil: PreferenceUtil,
    private val myMatchesSwipeParadigmCase: SwipeParadigmCase,
    private val expiringInterestCase: ExpiringInterestCase
) {

    /**
     * Accepted, deleted, expired and sent tabs all build MultiInboxListingFragmentV2; the
     * fragments differ only through each TabItem's screen, profileTypes and bundle.
     */
    private fun createAcceptedInboxFragment() =
        createMultiInboxListingFragment()

    private fun createDailyRecommendationsFragment() =
        DRRedesignFragment()

    private fun createDeletedInboxFragment() =
        createMultiInboxListingFragment()

    private fun createExpiredInboxFragment() =
        createMultiInboxListingFragment()

    private fun createMatchesSwitcherFragment() =
        MatchesSwitcherFragment()

    /**
     * MatchesFragment2 also backs the shortlisted and recently joined tabs, which are told apart
     * by profileType.
     */
    private fun createMatchesFragment() =
        MatchesFragment2()

    private fun createNearMeFragment() =
        com.zalvara.android.ui.matches.revamp.nearme.NearMeMatchesFragment()

    private fun createMoreMatchesFragment() =
        MoreMatchesFragment()

    private fun createShortlistedFragment() =
        MatchesFragment2()

    /**
     * Recently viewed reuses MoreMatchesFragment and differs from More Matches only by its
     * profileTypes list.
     */
    private fun createRecentlyViewedFragment() =
        MoreMatchesFragment()

    /**
     * Obtained through the fragment's own getInstance factory instead of a constructor, unlike the
     * other tabs.
     */
    private fun createSwitcherListingFragment() =
        SwitcherListingStackFragment.getInstance()

    private fun createMultiInboxListingFragment() =
        com.zalvara.android.ui.inbox.received.revamp.v2.MultiInboxListingFragmentV2()

    private fun createAdvancedSearchFragment() =
        AdvancedSearchFragment()

    private fun createRecentlyJoinedFragment() =
        MatchesFragment2()

    private fun createSentInboxFragment() =
        createMultiInboxListingFragment()

    private fun createPhoneBookFragment() = PhoneBookFragment()


    private fun createRequestInboxFragment() = com.zalvara.android.ui.inbox.request.RequestInboxFragment()

    /**
     * Builds a fresh list on every call, and feature checks and preferences are read at that
     * moment, so a caller must call again to see a changed premium status or flag.
     */
    fun getTabItems(tab: TAB): List<TabItem> {
        // Any TAB other than MATCHES and INVITATIONS falls to the else branch and gets an empty
        // list, so no tabs are shown.
        return when (tab) {
            // List order is tab order. Search comes first, and Search, More Matches and Recently
            // Viewed use literal titles rather than titleMapper; Search also sets no profile type.
            com.zalvara.android.tracking.metadata.TAB.MATCHES -> listOf(
                TabItem(createFragment = { createAdvancedSearchFragment() }, title = "Search"),
                TabItem(
                    createFragment = { createRecentlyJoinedFragment() },
                    title = titleMapper.getTitle(ProfileTypeConstants.recently_joined),
                    profileType = ProfileTypeConstants.recently_joined
                ),
                TabItem(
                    createFragment = { createDailyRecommendationsFragment() },
                    title = titleMapper.getTitle(ProfileTypeConstants.daily_recommendations),
                    profileType = ProfileTypeConstants.daily_recommendations
                ),
                if (myMatchesSwipeParadigmCase.isEnabled()) {
                    // Both branches share the title and profile type and differ only in the
                    // fragment built: the switcher when the swipe paradigm is enabled, the plain
                    // matches list otherwise.
                    TabItem(
                        createFragment = { createMatchesSwitcherFragment() },
                        title = titleMapper.getTitle(ProfileTypeConstants.matches),
                        profileType = ProfileTypeConstants.matches
                    )
                } else {
                    TabItem(
                        createFragment = { createMatchesFragment() },
                        title = titleMapper.getTitle(ProfileTypeConstants.matches),
                        profileType = ProfileTypeConstants.matches
                    )
                },

                TabItem(
                    createFragment = { createNearMeFragment() },
                    title = titleMapper.getTitle(ProfileTypeConstants.near_me),
                    profileType = ProfileTypeConstants.near_me
                ),
                TabItem(
                    createFragment = { createMoreMatchesFragment() },
                    title = "More Matches",
                    profileTypes = listOf(
                        ProfileTypeConstants.recent_visitors,
                        ProfileTypeConstants.broader,
                        ProfileTypeConstants.reverse
                    )
                ),

                TabItem(
                    createFragment = { createShortlistedFragment() },
                    title = titleMapper.getTitle(ProfileTypeConstants.shortlisted),
                    profileType = ProfileTypeConstants.shortlisted
                ),
                TabItem(
                    createFragment = { createRecentlyViewedFragment() },
                    title = "Recently Viewed",
                    profileTypes = listOf(
                        ProfileTypeConstants.recently_viewed,
                        ProfileTypeConstants.ignored, ProfileTypeConstants.blocked
                    )
                )
            )
            com.zalvara.android.tracking.metadata.TAB.INVITATIONS -> {
                // premiumStatus is compared as the string "true", so any other value, including
                // null, counts as not premium.
                val isPremium = ("true" == prefs.getMemberInfo().premiumStatus)
                val isRenewal = preferenceUtil.getBooleanPreference("is_renew_membership")
                // A nullable element type lets conditional tabs be written inline as null, and
                // filterNotNull drops them while keeping the rest in order. Example: a member who
                // is neither premium nor renewing, with the expired tab off, gets five tabs:
                // received, accepted, sent, request, deleted.
                listOf<TabItem?>(
                    TabItem(
                        createFragment = { createSwitcherListingFragment() },
                        title = titleMapper.getTitle(ProfileTypeConstants.received_inbox),
                        profileTypes = listOf(ProfileTypeConstants.received_inbox)
                    ),
                    TabItem(
                        createFragment = { createAcceptedInboxFragment() },
                        title = titleMapper.getTitle(ProfileTypeConstants.accepted_inbox),
                        profileTypes = listOf(ProfileTypeConstants.accepted_inbox),
                        screen = INBOX_SCREEN.ACCEPTED
                    ),
                    TabItem(
                        createFragment = { createSentInboxFragment() },
                        title = titleMapper.getTitle(ProfileTypeConstants.sent_inbox),
                        profileTypes = listOf(ProfileTypeConstants.sent_inbox),
                        screen = INBOX_SCREEN.SENT,
                        isHighlighted = false,
                        bundle = Bundle().apply {
                            // Sent and deleted pass the appbar header mode by name under this key,
                            // while accepted and expired set no bundle here.
                            this.putString(
                                "inbox_enable_stickey_headers",
                                MultiInboxListingFragmentV2.InboxListingHeaderMode.appbar.name
                            )
                        }
                    ),

                    // The phone book tab is only offered to premium or renewing members.
                    if (isPremium || isRenewal)
                        TabItem(
                            createFragment = { createPhoneBookFragment() },
                            title = titleMapper.getTitle(ProfileTypeConstants.inbox_phone_book),
                            profileType = ProfileTypeConstants.inbox_phone_book,
                            isHighlighted = false
                        )
                    else null,
                    TabItem(
                        createFragment = { createRequestInboxFragment() },
                        title = titleMapper.getTitle(ProfileTypeConstants.request_inbox),
                        profileType = ProfileTypeConstants.request_inbox,
                        isHighlighted = false, bundle = Bundle().apply {
                            // Stores the enum's ordinal, so reordering PANEL_ITEMS changes the
                            // value the request fragment receives.
                            this.putInt("source", com.zalvara.android.utils.constants.AppConstants.PANEL_ITEMS.REQUEST.ordinal)
                        }
                    ),
                    if (expiringInterestCase.showExpiredTab())
                        TabItem(
                            createFragment = { createExpiredInboxFragment() },
                            title = titleMapper.getTitle(ProfileTypeConstants.expired_inbox),
                            profileTypes = listOf(ProfileTypeConstants.expired_inbox),
                            screen = INBOX_SCREEN.EXPIRED,
                            isHighlighted = false
                        )
                    else null,

                    TabItem(
                        createFragment = { createDeletedInboxFragment() },
                        title = titleMapper.getTitle(ProfileTypeConstants.deleted_inbox),
                        profileTypes = listOf(ProfileTypeConstants.deleted_inbox),
                        screen = INBOX_SCREEN.DELETED,
                        isHighlighted = false,
                        bundle = Bundle().apply {
                            this.putString(
                                "inbox_enable_stickey_headers",
                                MultiInboxListingFragmentV2.InboxListingHeaderMode.appbar.name
                            )
                        }
                    )
                ).filterNotNull()
            }
            else -> emptyList()
        }
    }


}
