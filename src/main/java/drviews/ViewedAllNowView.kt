/*
 * Shows the all-viewed message, with the countdown starting from the view model's timeLeft as read
 * when the view is built. Call setupViews to fill the texts before the scene is shown, and
 * onSceneEntered once it has entered, so the timer only runs while the view is on screen.
 */
package drviews

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import com.odiashaadi.android.R
import com.zalvara.android.model.daily_recommendation.DailyRecommendationViewModel
import com.zalvara.android.ui.main.MatchesTabPositionUseCase

/** The last of today's recommendations was just viewed: the countdown to the next ones runs while shown. */
class ViewedAllNowView(
    context: Context,
    resources: Resources,
    inflater: LayoutInflater,
    viewModel: DailyRecommendationViewModel,
    matchesTabPositionUseCase: MatchesTabPositionUseCase
) : DrSceneView(inflater, R.string.dr_viewed_all_now, viewModel.timeLeft) {

    fun setupViews() = setup()

    fun onSceneEntered() = start()
}
