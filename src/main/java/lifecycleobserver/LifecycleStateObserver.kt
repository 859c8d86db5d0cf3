/*
 * Subscribes a renderer to a view model's state and effect flows in the owner's lifecycleScope, so
 * both collections stop when the owner is destroyed.
 */
package lifecycleobserver

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import base.BaseViewModel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import viewstate.ViewStateRenderer

/** Renders the view model's states and hands on its events while [observe]'s owner lives. */
class LifecycleStateObserver<S, E>(private val view: ViewStateRenderer<S, E>, private val viewModel: BaseViewModel<S, E>) {
    fun observe(owner: LifecycleOwner) {
        // UNDISPATCHED starts collecting before observe returns, so the subscription is already in
        // place for values emitted right after.
        owner.lifecycleScope.launch(start = CoroutineStart.UNDISPATCHED) { viewModel.stateFlow().collect { view.render(it) } }
        owner.lifecycleScope.launch(start = CoroutineStart.UNDISPATCHED) { viewModel.effectFlow().collect { view.onEvent(it) } }
    }

    fun bind(owner: LifecycleOwner) = observe(owner)
}
