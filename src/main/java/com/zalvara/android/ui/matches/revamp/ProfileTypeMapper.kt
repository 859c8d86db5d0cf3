/*
 * Maps a ProfileTypeConstants value to what a matches screen shows and logs: the header title, the
 * screen logger, whether the type is tracked, and the empty-result label and button. The first two
 * switch on named constants and group each base type with its viewed and unviewed variants. The
 * last two switch on enum ordinals, so reordering or inserting constants in ProfileTypeConstants
 * changes their results with no compile error.
 */
package com.zalvara.android.ui.matches.revamp

import android.content.Context
import com.odiashaadi.android.R
import com.zalvara.android.ui.profile.detail.data.ProfileTypeConstants
import com.zalvara.android.utils.tracking.TrackingHelper

object ProfileTypeMapper {

  fun getHeaderTitle(context: Context, profileType: ProfileTypeConstants): String {
    // Any type not listed yields an empty title rather than failing.
    return when (profileType) {
      ProfileTypeConstants.matches,
      ProfileTypeConstants.most_preferred,
      ProfileTypeConstants.preferred -> {
        context.getString(R.string.matches_header_preffered)
      }
      ProfileTypeConstants.shortlisted -> {
        context.getString(R.string.matches_header_shortlisted)
      }
      ProfileTypeConstants.recent_visitors -> {
        context.getString(R.string.matches_header_recent_visitors)
      }
      ProfileTypeConstants.broader,
      ProfileTypeConstants.broader_viewed,
      ProfileTypeConstants.broader_unviewed -> {
        context.getString(R.string.matches_header_may_like)
      }
      ProfileTypeConstants.reverse,
      ProfileTypeConstants.reverse_viewed,
      ProfileTypeConstants.reverse_unviewed -> {
        context.getString(R.string.matches_header_reverse)
      }
      ProfileTypeConstants.discovery_recently_joined,
      ProfileTypeConstants.discovery_recently_joined_viewed,
      ProfileTypeConstants.discovery_recently_joined_unviewed -> {
        context.getString(R.string.matches_header_recently_joined)
      }
      ProfileTypeConstants.discovery_premium,
      ProfileTypeConstants.discovery_premium_viewed,
      ProfileTypeConstants.discovery_premium_unviewed -> {
        context.getString(R.string.matches_header_premium_matches)
      }
      ProfileTypeConstants.ignored -> {
        context.getString(R.string.matches_header_ignore)
      }
      ProfileTypeConstants.recently_viewed -> {
        context.getString(R.string.matches_header_recently_viewed)
      }
      ProfileTypeConstants.blocked -> {
        context.getString(R.string.matches_header_blocked)
      }
      // featured shares the premium-matches title with the discovery_premium group.
      ProfileTypeConstants.featured -> {
        context.getString(R.string.matches_header_premium_matches)
      }
      ProfileTypeConstants.near_me -> {
        context.getString(R.string.matches_header_near_me)
      }
      ProfileTypeConstants.recently_joined -> {
        context.getString(R.string.matches_header_new_matches)
      }
      ProfileTypeConstants.search_by_criteria, ProfileTypeConstants.search_by_id -> {
        context.getString(R.string.matches_header_search)
      }
      else -> ""
    }
  }

  /**
   * Returns null for every type without a logger, including near_me, featured, recently_joined and
   * both search types, even though those types do have titles.
   */
  fun getScreenLogger(profileType: ProfileTypeConstants): TrackingHelper.SCREENLOGGER? {
    when (profileType) {
      ProfileTypeConstants.matches,
      ProfileTypeConstants.most_preferred,
      ProfileTypeConstants.preferred -> {
        return TrackingHelper.SCREENLOGGER.PREFERREDMATCHES
      }
      ProfileTypeConstants.shortlisted -> {
        return TrackingHelper.SCREENLOGGER.MYMAYBE
      }
      ProfileTypeConstants.recent_visitors -> {
        return TrackingHelper.SCREENLOGGER.DISCOVER_RECENTVISITORS
      }
      ProfileTypeConstants.broader,
      ProfileTypeConstants.broader_viewed,
      ProfileTypeConstants.broader_unviewed -> {
        return TrackingHelper.SCREENLOGGER.BROADERMATCHES
      }
      ProfileTypeConstants.reverse,
      ProfileTypeConstants.reverse_viewed,
      ProfileTypeConstants.reverse_unviewed -> {
        return TrackingHelper.SCREENLOGGER.REVERSEMATCHES
      }
      ProfileTypeConstants.discovery_recently_joined,
      ProfileTypeConstants.discovery_recently_joined_viewed,
      ProfileTypeConstants.discovery_recently_joined_unviewed -> {
        return TrackingHelper.SCREENLOGGER.DISCOVER_RECENTLYJOINED
      }
      ProfileTypeConstants.discovery_premium,
      ProfileTypeConstants.discovery_premium_viewed,
      ProfileTypeConstants.discovery_premium_unviewed -> {
        return TrackingHelper.SCREENLOGGER.DISCOVER_PREMIUMMATCHES
      }
      ProfileTypeConstants.ignored -> {
        return TrackingHelper.SCREENLOGGER.IGNOREDMEMBERS
      }
      ProfileTypeConstants.recently_viewed -> {
        return TrackingHelper.SCREENLOGGER.PROFILESVIEWED
      }
      ProfileTypeConstants.blocked -> {
        return TrackingHelper.SCREENLOGGER.BLOCKEDMEMBERS
      }
      else -> {}
    }

    return null
  }

  /**
   * Only four positions are untracked; any other type, including one not yet known here, counts as
   * trackable.
   */
  fun isTrackable(profileType: ProfileTypeConstants): Boolean {
    // cases are keyed by the ProfileTypeConstants ordinal
    return when (profileType.ordinal) {
      5, 34, 35, 36 -> false
      else -> true
    }
  }

  /**
   * For example, ordinal 13 gives the no-new-matches label with a check-your-matches button, while
   * ordinal 1 is listed nowhere and falls to the else branch.
   */
  fun getNoResultData(context: Context, profileType: ProfileTypeConstants): NoResultData {
    // cases are keyed by the ProfileTypeConstants ordinal
    return when (profileType.ordinal) {
      20, 23 -> {
        NoResultData(context.getString(R.string.no_matches_search_suggest), context.getString(R.string.change_search_criteria))
      }
      10, 11, 12 -> {
        NoResultData(context.getString(R.string.no_reverse_matches), context.getString(R.string.search_for_profiles))
      }
      // This group and the fallback share the no-matches-this-section label and differ only in the
      // button: discover-more here, search-for-profiles there.
      0, 4, 14, 15, 16, 17, 18, 19, 35 -> {
        NoResultData(context.getString(R.string.no_matches_this_section), context.getString(R.string.discover_more_matches))
      }
      13 -> {
        NoResultData(context.getString(R.string.there_no_new_matches), context.getString(R.string.check_ur_matches))
      }
      else -> {
        NoResultData(context.getString(R.string.no_matches_this_section), context.getString(R.string.search_for_profiles))
      }
    }
  }

  /**
   * The label and button text shown for an empty list, both already resolved from resources.
   */
  data class NoResultData(val labelText: String, val buttonText: String)
}
