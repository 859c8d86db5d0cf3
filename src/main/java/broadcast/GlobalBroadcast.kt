/*
 * Offers app-wide events on a shared flow with no replay, so only collectors active when an event
 * is emitted receive it.
 */
package broadcast

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** App-wide events (e.g. a profile changed elsewhere) that make lists refresh. */
class GlobalBroadcast {
    private val events = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    fun events(): Flow<Any> = events
}
