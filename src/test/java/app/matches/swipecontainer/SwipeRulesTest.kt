/*
 * Checks how SwipePredictor turns a profile's relationship status, the swipe intention, the
 * just-joined flag and the stored membership into a prediction. predict builds a bare Profile that
 * carries only relationship actions. The premium setting changes the just-joined outcome, so it is
 * written only after all the non-premium cases have been checked.
 */
package app.matches.swipecontainer

import com.zalvara.android.TestApp
import com.zalvara.android.data.preference.AppPreferenceHelper
import com.zalvara.android.feature.matches_stack.usecase.profile_swipe_action_predictor.Intention
import com.zalvara.android.feature.matches_stack.usecase.profile_swipe_action_predictor.Prediction
import com.zalvara.android.ui.profile.detail.data.Profile
import di.DependencyGraph
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import predictor.PredictionRequest
import predictor.SwipePredictor

@RunWith(RobolectricTestRunner::class)
class SwipeRulesTest {

    @Test
    fun swipePredictionFollowsTheRelationshipAndMembership() {
        val predictor = SwipePredictor(DependencyGraph.prefs)
        // The intention defaults to Positive and justJoined defaults to false, so a bare
        // predict(status) is an ordinary right swipe on a profile that did not just join.
        fun predict(status: String, intention: Intention = Intention.Positive, justJoined: Boolean = false) =
            predictor.predict(PredictionRequest(Profile("p", relationshipActions = Profile.RelationshipActions(justJoined, status)), intention)).prediction
        // An empty status means there is no relationship yet, so a positive swipe connects.
        assertEquals(Prediction.Connect, predict(""))
        assertEquals(Prediction.Accept, predict("profile_contacted"))
        // A member already contacted today is ignored even on a positive swipe.
        assertEquals(Prediction.Ignore, predict("member_contacted_today"))
        assertEquals(Prediction.UnHide, predict("profile_hidden", Intention.Negative))
        assertEquals(Prediction.Ignore, predict("", Intention.Negative))
        // Without premium, a positive swipe on a just-joined profile asks for an upgrade instead
        // of connecting.
        assertEquals(Prediction.JustJoinUpgradeToConnect, predict("", justJoined = true))
        // The predictor was built before this write, so it must read membership from the prefs
        // when it predicts; the same request then gives Connect.
        TestApp.setting(AppPreferenceHelper.KEY_PREMIUM_STATUS, "true")
        assertEquals(Prediction.Connect, predict("", justJoined = true))
    }
}
