package eventstate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

// Stand-in for the live-event SDK's event state (a device-side SDK that no registry serves).

/** Whether the member is in a live event, and which. */
sealed class ShaadiLiveEventState {
    object Inactive : ShaadiLiveEventState()
    data class Live(val eventName: String) : ShaadiLiveEventState()
}

/** The member's live-event state, current and as it changes. */
class ShaadiLiveEventStateHolder {
    internal val state = MutableStateFlow<ShaadiLiveEventState>(ShaadiLiveEventState.Inactive)

    fun eventStateFlow(): Flow<ShaadiLiveEventState> = state

    fun currentEventState(): ShaadiLiveEventState = state.value
}
