/*
 * Robolectric tests of three app helpers: the email-confirm view model's button label and enabled
 * flag for each action, the photo prompt policy across experiment buckets and stored preferences,
 * and the ID-verification launcher's layer arguments and callback.
 */
package app

import app.emailconfirm.EmailConfirmAction.Action
import app.emailconfirm.EmailConfirmViewModel
import app.experiment.MatchPromptPolicy
import app.idverification.IdSelectionCallback
import app.idverification.IdVerificationLauncher
import com.zalvara.android.TestApp
import com.zalvara.android.data.preference.AppPreferenceHelper
import com.zalvara.android.feature.digital_id_verification.IdOption
import com.zalvara.android.feature.digital_id_verification.presentation.select_id_to_verify_layer.fragment.SelectIdToVerifyLayerFragment
import com.zalvara.android.ui.profile.itsamatch.ExperimentBucket
import com.zalvara.android.ui.profile.itsamatch.ExperimentBucket.A
import com.zalvara.android.ui.profile.itsamatch.ExperimentBucket.B
import di.DependencyGraph
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AppHelpersTest {

    @Test
    fun emailConfirmButtonFollowsActions() {
        val vm = EmailConfirmViewModel()
        // State is posted to the main looper, so the looper is idled before reading it; the same
        // view model carries through all three actions, so their order matters.
        fun after(action: Action) = vm.onAction(action).let { ShadowLooper.idleMainLooper(); vm.state.value!!.label to vm.state.value!!.enabled }
        assertEquals("Confirm Email" to false, after(Action.EmailAddressChanged))
        assertEquals("" to true, after(Action.ResendRequested))
        assertEquals("" to false, after(Action.ActionCompleted))
    }

    @Test
    fun photoPromptPolicy() {
        // show(secondary, primary) builds a fresh policy each time, so it reads the preferences
        // set just before it.
        fun show(secondary: ExperimentBucket?, primary: ExperimentBucket?) =
            MatchPromptPolicy(DependencyGraph.prefs, secondary, primary).shouldShowPrompt()
        // With default preferences, no secondary bucket plus B shows the prompt, B over A shows
        // it, and A over A does not.
        assertEquals(listOf(true, true, false), listOf(show(null, B), show(B, A), show(A, A)))
        TestApp.setting(AppPreferenceHelper.KEY_PHOTOGRAPH_EXIST, true)
        assertEquals(listOf(true, false), listOf(show(null, B), show(B, null)))
        TestApp.setting(AppPreferenceHelper.KEY_PHOTO_SENT, true)
        assertEquals(false, show(null, B))
        TestApp.setting(AppPreferenceHelper.KEY_PHOTO_SENT, false)
        // Both photo flags are reset so that only the premium flag, stored as the string "true",
        // decides the last results.
        TestApp.setting(AppPreferenceHelper.KEY_PHOTOGRAPH_EXIST, false)
        TestApp.setting(AppPreferenceHelper.KEY_PREMIUM_STATUS, "true")
        assertEquals(listOf(false, false), listOf(show(null, B), show(B, A)))
    }

    @Test
    fun idVerificationLayersOpenWithReferenceAndCallback() {
        val fm = TestApp.launchMain().supportFragmentManager
        val callback = object : IdSelectionCallback {
            override fun onIdSelected(idOption: IdOption) {}
        }
        fun layer() = fm.findFragmentByTag(SelectIdToVerifyLayerFragment.TAG) as SelectIdToVerifyLayerFragment
        IdVerificationLauncher.showDefaultLayer(fm, "dr_banner")
        // Commits the show synchronously so that findFragmentByTag can see the layer.
        fm.executePendingTransactions()
        assertEquals(listOf("DEFAULT", "dr_banner", null), layer().let { listOf(it.arguments!!.getString("type"), it.arguments!!.getString("event_reference"), it.callback) })
        // Removed at once so the next lookup by the same tag finds the retry layer.
        layer().dismissNow()
        IdVerificationLauncher.showRetryLayer(fm, "profile", callback)
        fm.executePendingTransactions()
        assertEquals("RETRY" to "profile", layer().arguments!!.let { it.getString("type") to it.getString("event_reference") })
        // Identity check: the layer keeps the exact callback instance passed in.
        assertSame(callback, layer().callback)
    }
}
