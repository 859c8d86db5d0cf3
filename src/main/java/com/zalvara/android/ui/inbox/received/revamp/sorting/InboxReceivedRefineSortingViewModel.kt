/*
 * Keeps the sort and filter the member has checked and the pair the sheet was opened with, and
 * turns every action into states on one replaying flow. An Apply action emits the checked pair,
 * two enable states and an apply state. A pick emits only the apply state.
 */
package com.zalvara.android.ui.inbox.received.revamp.sorting

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The refine sheet of the received invitations: the sort and filter checked; which can be picked
 * (none without invitations, "filtered out" only when some were filtered out); Reset while the pick
 * is not the default (relevant, all), Apply while it is not the one the sheet was opened with.
 */
class InboxReceivedRefineSortingViewModel : ViewModel() {

    enum class Filter { all, by_premium, by_online, by_phone_verified, by_photo, by_filtered_out }

    sealed class State {
        data class CheckedState(val sort: Sort, val filter: Filter) : State()
        data class EnabledStates(
            val sorts: List<Sort>, val sortsEnabled: Boolean, val filters: List<Filter>, val filtersEnabled: Boolean
        ) : State()
        data class ApplyState(val resetEnabled: Boolean, val applyEnabled: Boolean) : State()
    }

    sealed class Action {
        data class SortSelected(val sort: Sort) : Action()
        data class FilterSelected(val filter: Filter) : Action()
        /** Seeds the sheet (isFromApply false) or resets it (true); a null sort or filter is the default. */
        data class Apply(val total: Int, val filteredTotal: Int, val isFromApply: Boolean, val sort: Sort?, val filter: Filter?) : Action()
    }

    /**
     * Replay 4 matches the four states an Apply emits, so a late collector still gets a whole
     * seed. Dropping the oldest on overflow means tryEmit never fails.
     */
    private val states = MutableSharedFlow<State>(replay = 4, extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val stateFlow: Flow<State> = states
    private val default = State.CheckedState(Sort.relevant, Filter.all)
    private var applied = default
    private var checked = default

    fun dispatch(action: Action) {
        when (action) {
            is Action.SortSelected -> checked = checked.copy(sort = action.sort)
            is Action.FilterSelected -> checked = checked.copy(filter = action.filter)
            is Action.Apply -> {
                checked = State.CheckedState(action.sort ?: default.sort, action.filter ?: default.filter)
                // A reset leaves applied alone. For example, open with newest/all, then reset:
                // checked becomes relevant/all, Reset turns off and Apply turns on.
                if (!action.isFromApply) applied = checked
                states.tryEmit(checked)
                val any = action.total > 0
                // Every sort and every filter except filtered-out is enabled only when total > 0.
                // With total 0, nothing can be picked.
                states.tryEmit(State.EnabledStates(Sort.values().toList(), any, Filter.values().toList() - Filter.by_filtered_out, any))
                // A second state with no sorts enables the filtered-out filter on its own, only
                // when filteredTotal > 0.
                states.tryEmit(State.EnabledStates(emptyList(), any, listOf(Filter.by_filtered_out), action.filteredTotal > 0))
            }
        }
        // Emitted after every action. Example: applied newest/all and then oldest picked gives
        // reset true (not relevant/all) and apply true (not the opened pair).
        states.tryEmit(State.ApplyState(resetEnabled = checked != default, applyEnabled = checked != applied))
    }
}
