/*
 * Holds at most one swipe in an undo window and reports what happens to it as UndoEvents on a
 * shared flow. enqueue settles any earlier swipe at once, then starts a timer that settles the new
 * one. undo cancels that timer and emits a rollback instead. The flow has no replay, so a
 * collector sees only events sent after it subscribes.
 */
package undo

import app.undo.UndoMessage
import com.zalvara.android.feature.matches_stack.presentation.undo_feature.PendingAction
import com.zalvara.android.ui.matches.revamp.data.ProfileId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/** A swipe on a profile that waits in the undo window. */
data class PendingSwipe(val profileId: ProfileId, val action: PendingAction) : UndoMessage

sealed class UndoEvent {
    /** The swipe's undo window has closed: it is to be carried out. */
    data class Pending(val pending: PendingSwipe, val isHandled: Boolean) : UndoEvent()

    /** The swipe was undone: its card comes back. */
    data class RollBack(val pending: PendingSwipe) : UndoEvent()
}

/**
 * Holds the latest swipe for [windowMs]; a new swipe closes the previous one's window at once.
 * Events are sent in [scope] (the view model's).
 */
class UndoUsecase(private val scope: CoroutineScope, private val windowMs: Long = WINDOW_MS) {
    /**
     * The extra buffer keeps emit from suspending for slow collectors, up to 64 waiting events.
     */
    private val events = MutableSharedFlow<UndoEvent>(extraBufferCapacity = 64)
    private var pending: PendingSwipe? = null
    private var window: Job? = null

    fun getEvents(): Flow<UndoEvent> = events

    suspend fun enqueue(swipe: PendingSwipe) {
        window?.cancel()
        // A swipe replaced early goes out with isHandled true; one whose window runs out goes out
        // with false.
        pending?.let { events.emit(UndoEvent.Pending(it, true)) }
        pending = swipe
        window = scope.launch {
            delay(windowMs)
            // Cleared before emitting, so peek returns null as soon as the window has closed.
            pending = null
            events.emit(UndoEvent.Pending(swipe, false))
        }
    }

    fun peek(): PendingSwipe? = pending

    /** Undoes the swipe in its window; nothing when none is pending. */
    suspend fun undo() {
        val swipe = pending ?: return
        window?.cancel()
        pending = null
        events.emit(UndoEvent.RollBack(swipe))
    }

    companion object {
        const val WINDOW_MS = 3000L
    }
}
