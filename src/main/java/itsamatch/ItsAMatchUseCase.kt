/*
 * Maps a profile's LiveData from ProfileStateManager to Free events, so each update of that
 * profile yields a new event.
 */
package itsamatch

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.profile.state.ProfileStateManager
import com.zalvara.android.ui.profile.detail.data.Profile

/** Gives the "it's a match" event for a profile whose interest was accepted. */
class ItsAMatchUseCase(private val profiles: ProfileStateManager) {
    fun getItsAMatch(profileId: String): LiveData<ItsAMatchEvent> =
        profiles.observeProfile(profileId).map { ItsAMatchEvent.Free(it) }
}

sealed class ItsAMatchEvent {
    data class Free(val data: Profile) : ItsAMatchEvent()
}
