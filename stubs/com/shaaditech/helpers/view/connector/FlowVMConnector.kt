// Stand-in for the maker's helper library (com.shaaditech.helpers), which no registry serves:
// joins a view to its view model, rendering each state and handing on each event while the view's
// lifecycle scope lives.
package com.shaaditech.helpers.view.connector

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import flowview.StateEventView
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import viewstate.ViewStateRenderer

class FlowVMConnector<S, E> private constructor(
    private val states: Flow<S>,
    private val events: Flow<E>,
    private val render: (S) -> Unit,
    private val handle: (E) -> Unit
) {
    constructor(view: StateEventView<S, E>, viewModel: base.BaseViewModel<S, E>) :
        this(viewModel.signalFlow(), viewModel.eventFlow(), view::renderState, view::onEvent)

    constructor(view: ViewStateRenderer<S, E>, viewModel: base.BaseViewModel<S, E>) :
        this(viewModel.stateFlow(), viewModel.effectFlow(), view::render, view::onEvent)

    enum class LaunchWhen { CREATED }

    fun bind(owner: LifecycleOwner) = connect(owner.lifecycleScope, LaunchWhen.CREATED)

    fun bind(scope: LifecycleCoroutineScope) = connect(scope)

    fun start(scope: LifecycleCoroutineScope) = connect(scope)

    /** Collects from now on (the scope of a created view), so nothing emitted after this is lost. */
    fun connect(scope: LifecycleCoroutineScope, launchWhen: LaunchWhen = LaunchWhen.CREATED) {
        scope.launch(start = CoroutineStart.UNDISPATCHED) { states.collect { render(it) } }
        scope.launch(start = CoroutineStart.UNDISPATCHED) { events.collect { handle(it) } }
    }
}
