/*
 * Feeds one profile card. state mirrors the store's LiveData for the current profile id, and
 * actionState carries the data of each successful relationship action. loadProfile swaps the
 * card's source, so only the latest profile's updates reach state; refresh repeats this for the
 * same id.
 */
package viewmodel

import action.ActionState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.profile.state.ProfileStateManager
import cardstate.CardState
import cardstate.ProfileState
import com.justadeveloper96.helpers.arch.Status
import com.zalvara.android.ui.profile.detail.data.Profile
import journey.EventJourney
import relationship.RelationshipViewModel

/** A profile card's state: the profile from the profile store, shown again on refresh. */
class CardViewModel(private val store: ProfileStateManager, relationshipViewModel: RelationshipViewModel) {
    private val _state = MediatorLiveData<CardState>()
    private val _actionState = MediatorLiveData<ActionState>()
    private var profile: LiveData<Profile>? = null
    private var profileId = ""
    var eventJourney = EventJourney(); private set

    val state: LiveData<CardState> get() = _state

    /** Each action on the profile that the backend accepted. */
    val actionState: LiveData<ActionState> get() = _actionState

    init {
        // Loading and failed results are dropped, and so is a success with null data.
        _actionState.addSource(relationshipViewModel.state) { if (it.status == Status.SUCCESS) it.data?.let { done -> _actionState.value = done } }
    }

    fun bind(eventJourney: EventJourney) {
        this.eventJourney = eventJourney
    }

    fun loadProfile(profileId: String) {
        this.profileId = profileId
        // The old source is removed first, so a previous profile's updates cannot overwrite the
        // new one.
        profile?.let { _state.removeSource(it) }
        profile = store.observeProfile(profileId).also { _state.addSource(it) { p -> _state.value = ProfileState(p) } }
    }

    fun refresh() = loadProfile(profileId)

    // The live match card's names for the same members.
    fun cardStateLiveData() = state
    fun actionStateLiveData() = actionState
    fun initEventJourney(eventJourney: EventJourney) = bind(eventJourney)
    /**
     * Any action change reloads the whole profile instead of patching the current state.
     */
    fun onActionStateChanged() = refresh()
}
