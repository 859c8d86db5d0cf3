/*
 * Both the ordinal and the name matter: the pager turns its "profileType" argument back into a
 * constant with valueOf, so each name must stay exactly as spelled.
 */
package com.zalvara.android.ui.profile.detail.data

/**
 * The profile lists the app shows. ProfileTypeMapper switches on the ordinal, so the order is fixed:
 * reverse lists at 10-12, recently joined at 13, the searches at 20 and 23.
 */
enum class ProfileTypeConstants {
    /**
     * matches is 0, near_me is 25 and the inbox lists run from 26 to 31; new lists go at the end
     * so every existing ordinal stays the same.
     */
    matches, most_preferred, preferred, shortlisted, recent_visitors, daily_recommendations,
    broader, broader_viewed, broader_unviewed, featured,
    reverse, reverse_viewed, reverse_unviewed, recently_joined,
    discovery_recently_joined, discovery_recently_joined_viewed, discovery_recently_joined_unviewed,
    discovery_premium, discovery_premium_viewed, discovery_premium_unviewed,
    search_by_criteria, ignored, recently_viewed, search_by_id, blocked, near_me,
    received_inbox, accepted_inbox, sent_inbox, request_inbox, expired_inbox, deleted_inbox,
    inbox_phone_book, zalvara_live_matches
}
