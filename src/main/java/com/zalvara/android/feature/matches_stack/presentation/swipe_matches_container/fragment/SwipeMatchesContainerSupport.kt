/*
 * Provides two shorthands for the swipe container: a tab's event journey as a property, and a
 * fragment's arguments.
 */
package com.zalvara.android.feature.matches_stack.presentation.swipe_matches_container.fragment

import androidx.fragment.app.Fragment
import com.zalvara.android.ui.matches.revamp.MatchesTabInfo

/** The tab's journey, built anew on each read. */
internal val MatchesTabInfo.eventJourney get() = getEventJourney()

internal fun Fragment.getExtras() = arguments
