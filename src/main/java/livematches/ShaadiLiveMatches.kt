/*
 * Loads a live event's matches once for each LoadMatches action. The profiles go to the shared
 * profile store first, and only then are the ids emitted as a state, so a card bound from that
 * state can find its profile. A failed request becomes a one-off event that carries its message.
 */
package livematches

import androidx.lifecycle.viewModelScope
import app.profile.state.ProfileStateManager
import base.BaseViewModel
import com.zalvara.android.feature.zalvara_live.data.ZalvaraLiveApi
import kotlinx.coroutines.launch

/**
 * What the screen asks for; both actions carry the event id that the backend is queried with.
 */
sealed class ShaadiLiveMatchesAction {
    data class LoadMatches(val eventId: String) : ShaadiLiveMatchesAction()
    data class ListScrolled(val eventId: String, val lastVisibleItemPosition: Int) : ShaadiLiveMatchesAction()
}

sealed class ShaadiLiveMatchesState {
    data class MatchesLoaded(val ids: List<String>) : ShaadiLiveMatchesState()
    data class MatchesUpdated(val ids: List<String>) : ShaadiLiveMatchesState()
    object RefreshRequested : ShaadiLiveMatchesState()
    object PlaceholdersRemoved : ShaadiLiveMatchesState()
    object NoMatches : ShaadiLiveMatchesState()
}

/** A failed load, told to the screen. */
data class ShaadiLiveMatchesEvent(val message: String)

/** A live event's matches from the backend; their profiles go to the profile store for the cards. */
class ShaadiLiveMatchesContainerViewModel(private val api: () -> ZalvaraLiveApi, private val store: ProfileStateManager) :
    BaseViewModel<ShaadiLiveMatchesState, ShaadiLiveMatchesEvent>() {

    fun dispatch(action: ShaadiLiveMatchesAction) {
        if (action !is ShaadiLiveMatchesAction.LoadMatches) return // the backend sends all of an event's matches at once
        viewModelScope.launch {
            // Only api() and matches() run inside runCatching, so a throw from either one,
            // including one while building the API, goes to onFailure. A null failure message
            // reaches the screen as an empty string.
            runCatching { api().matches(action.eventId) }.onSuccess {
                store.saveProfiles(it.profiles)
                stateFlow().emit(if (it.ids.isEmpty()) ShaadiLiveMatchesState.NoMatches else ShaadiLiveMatchesState.MatchesLoaded(it.ids))
            }.onFailure { effectFlow().emit(ShaadiLiveMatchesEvent(it.message.orEmpty())) }
        }
    }
}
