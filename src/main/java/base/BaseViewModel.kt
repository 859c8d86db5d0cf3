/*
 * Gives view models a state LiveData and two shared flows. The signal flow replays its latest
 * value to new collectors, while the event flow replays nothing. stateFlow and effectFlow return
 * the same flows as signalFlow and eventFlow.
 */
package base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

/** A view model that sends its view signals (states to render) and one-off events. */
abstract class BaseViewModel<S, E> : ViewModel() {
    val state = MutableLiveData<S>()
    private val signals = MutableSharedFlow<S>(replay = 1, extraBufferCapacity = 64)
    private val events = MutableSharedFlow<E>(extraBufferCapacity = 64)

    fun signalFlow() = signals

    fun eventFlow() = events

    fun stateFlow() = signals

    fun effectFlow() = events
}
