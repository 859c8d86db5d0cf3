/*
 * Describes a matches tab for tracking: its journey, tab and screen IDs and profile type, plus an
 * optional tracking map that is null by default.
 */
package com.zalvara.android.ui.matches.revamp

import com.zalvara.android.tracking.metadata.SCREEN
import com.zalvara.android.tracking.metadata.TAB
import com.zalvara.android.ui.profile.detail.data.ProfileTypeConstants
import journey.EventJourney

interface MatchesTabInfo {
  fun getEventJourney(): EventJourney
  fun getTabID(): TAB
  fun getScreenID(): SCREEN?
  fun getProfileType(): ProfileTypeConstants?
  fun getTrackingMap(): Map<String, Any>? = null

}
