/*
 * Lists what the daily recommendations tab can show: loading, the profile pager, and the empty and
 * all-viewed states. Each no-recommendation state carries the ms until the next recommendations
 * arrive.
 */
package com.zalvara.android.model.daily_recommendation

/** What the daily recommendations tab shows. */
sealed class DRStates {
    /**
     * Shown while a refresh runs.
     */
    object Loading : DRStates()

    /** The pager over [ids] (profiles and add-on pages), opened at [currentPosition]. */
    data class ShowProfiles(val ids: List<String>, val currentPosition: Int) : DRStates()

    /** Today's recommendations were all viewed before this visit. */
    object ViewedAll : DRStates()

    /** None today; the next ones come in [timeLeft] ms. */
    class NoRecommendation(val timeLeft: Long) : DRStates()

    /** The last of today's recommendations was just viewed. */
    object ViewedAllNow : DRStates()

    /** None today, after the member has seen the no-recommendation countdown once. */
    class NoRecommendationWithSearch(val timeLeft: Long) : DRStates()
}
