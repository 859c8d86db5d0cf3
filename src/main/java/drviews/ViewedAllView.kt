package drviews

import android.content.Context
import android.view.LayoutInflater
import com.odiashaadi.android.R
import com.zalvara.android.model.daily_recommendation.DailyRecommendationViewModel
import com.zalvara.android.ui.main.MatchesTabPositionUseCase

/** Today's recommendations were all viewed before: when the next ones come. */
class ViewedAllView(
    context: Context,
    inflater: LayoutInflater,
    viewModel: DailyRecommendationViewModel,
    matchesTabPositionUseCase: MatchesTabPositionUseCase
) : DrSceneView(inflater, R.string.dr_viewed_all, viewModel.timeLeft)
