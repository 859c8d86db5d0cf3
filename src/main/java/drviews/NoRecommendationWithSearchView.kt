package drviews

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import com.odiashaadi.android.R
import com.zalvara.android.model.daily_recommendation.DailyRecommendationViewModel
import com.zalvara.android.ui.main.MatchesTabPositionUseCase

/** No recommendations today, seen before: points to search until the next ones come. */
class NoRecommendationWithSearchView(
    context: Context,
    resources: Resources,
    inflater: LayoutInflater,
    viewModel: DailyRecommendationViewModel,
    matchesTabPositionUseCase: MatchesTabPositionUseCase
) : DrSceneView(inflater, R.string.dr_no_recommendation_search)
