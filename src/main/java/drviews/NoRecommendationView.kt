/*
 * Shows the no-recommendation message with the countdown left at its default of zero, and lets a
 * caller learn when the view reaches the screen. Its constructor's context, resources, view model
 * and use case are not read here.
 */
package drviews

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import com.odiashaadi.android.R
import com.zalvara.android.model.daily_recommendation.DailyRecommendationViewModel
import com.zalvara.android.ui.main.MatchesTabPositionUseCase

/** No recommendations today: the countdown to the next ones; viewed once it is on screen. */
class NoRecommendationView(
    context: Context,
    resources: Resources,
    inflater: LayoutInflater,
    viewModel: DailyRecommendationViewModel,
    matchesTabPositionUseCase: MatchesTabPositionUseCase
) : DrSceneView(inflater, R.string.dr_no_recommendation) {

    /**
     * Each call adds another listener that is never removed. It runs on every attach to a window,
     * not only the first one.
     */
    fun setOnViewedListener(onViewed: () -> Unit) {
        root().addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = onViewed()
            override fun onViewDetachedFromWindow(v: View) {}
        })
    }
}
