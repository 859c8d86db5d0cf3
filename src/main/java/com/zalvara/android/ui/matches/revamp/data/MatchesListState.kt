/*
 * Lists the one-off states a matches list screen renders besides its rows. The class is sealed, so
 * a when expression over it must cover every subclass, and adding a state breaks such expressions
 * until they handle it.
 */
package com.zalvara.android.ui.matches.revamp.data

import com.zalvara.android.ui.profile.detail.data.Profile

/** What a matches list screen shows besides its items. */
sealed class MatchesListState

data class LoadingState(val loading: Boolean = true) : MatchesListState()

data class ErrorState(val header: String?, val message: String) : MatchesListState()

data class SuccessState(val isRefined: Boolean) : MatchesListState()

object ShowSwitcherTooltip : MatchesListState()

object ShowMyMatchesNudgeState : MatchesListState()

data class ShowFreeItsAMatch(val data: Profile) : MatchesListState()

data class ShowSimilarProfileView(val profileId: ProfileId) : MatchesListState()

data class ShowSimilarProfileViewWithCustomPositionCard(val profileId: ProfileId) : MatchesListState()

data class SimilarProfileNotAvailable(val profileId: ProfileId, val notifyUser: Boolean) : MatchesListState()
