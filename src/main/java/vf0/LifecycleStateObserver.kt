/*
 * Collects the view model's effect flow in the owner's lifecycleScope and passes each
 * ZalvaraLiveStoppageEvent to the renderer's onEvent. Collection ends when the owner is destroyed
 * and its scope is cancelled. Calling observe twice starts two collectors.
 */
package vf0

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import gx.ZalvaraLiveStoppageEvent
import gx.ZalvaraLiveStoppageState
import gx.ZalvaraLiveStoppageViewModel
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import viewstate.ViewStateRenderer

/** Hands the stoppage view model's FYI events to the FYI sheet while the owner lives. */
class LifecycleStateObserver(
    private val fragment: ViewStateRenderer<ZalvaraLiveStoppageState, ZalvaraLiveStoppageEvent>,
    private val viewModel: ZalvaraLiveStoppageViewModel
) {
    fun observe(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycleScope.launch {
            viewModel.effectFlow().filterIsInstance<ZalvaraLiveStoppageEvent>().collect { fragment.onEvent(it) }
        }
    }
}
