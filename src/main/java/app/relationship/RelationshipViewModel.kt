/*
 * Tracks one target profile and sends connect or accept for it. getRelationship records the
 * profile and reads its contact status from the profile store. send posts loading, calls the API
 * on the IO dispatcher and posts the outcome as a Resource of ActionResponse. Nothing is sent
 * until setActive(true) has been called and a profile has been set; the listener runs after each
 * successful call.
 */
package app.relationship

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.profile.state.ProfileStateManager
import com.justadeveloper96.helpers.arch.Status
import com.zalvara.android.data.retrofitwrapper.NetworkHandler
import com.zalvara.android.data.retrofitwrapper.Resource
import com.zalvara.android.model.relationship.ACTIONS
import com.zalvara.android.model.relationship.ActionResponse
import com.zalvara.android.model.relationship.MetaKey
import com.zalvara.android.model.relationship.RelationshipStatus
import com.zalvara.android.repo.profile.ProfileApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Sends the member's relationship actions (connect, accept) on one profile to the backend. */
class RelationshipViewModel(private val api: () -> ProfileApi, private val store: ProfileStateManager) {
    /**
     * Network calls run off the main thread, which is why results reach LiveData through
     * postValue.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    private val _state = MutableLiveData<Resource<ActionResponse>>()
    private val _relationship = MutableLiveData<RelationshipStatus?>()
    /**
     * send does nothing while this is false, and false is the starting value.
     */
    private var active = false
    private var profileId: String? = null
    private var listener: (() -> Unit)? = null

    val state: LiveData<Resource<ActionResponse>> get() = _state

    /** The member's relationship with the profile; null while neither has contacted the other. */
    val relationship: LiveData<RelationshipStatus?> get() = _relationship

    fun setActive(active: Boolean) {
        this.active = active
    }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    /** Sends what the relationship with [profileId] calls for: accepts its invitation, else connects; a later connect() or accept() acts on the same profile. */
    fun sendAction(profileId: String, metaKey: MetaKey) {
        getRelationship(profileId, metaKey)
        // Reads the status set just above; any other status, null included, leads to connect.
        if (_relationship.value == RelationshipStatus.PROFILE_CONTACTED) accept() else connect()
    }

    /** Acts on [profileId] from now on, and reads its relationship with the member from the profile store. */
    fun getRelationship(profileId: String, metaKey: MetaKey) {
        this.profileId = profileId
        val status = store.getProfile(profileId).relationshipActions.contactStatus
        // The status text is matched to an enum name ignoring case, so "profile_contacted" finds
        // PROFILE_CONTACTED and unknown text gives null; setting value directly means this must
        // run on the main thread.
        _relationship.value = RelationshipStatus.values().find { it.name.equals(status, ignoreCase = true) }
    }

    fun connect() = send(ACTIONS.CONNECT)

    fun accept() = send(ACTIONS.ACCEPT)

    private fun send(action: ACTIONS) {
        // Without a profile recorded by getRelationship, connect and accept do nothing.
        val id = profileId ?: return
        if (!active) return
        _state.postValue(Resource.loading())
        scope.launch {
            // The action's name is sent in lowercase, so CONNECT goes as "connect"; api is called
            // for each request, so each request uses whatever ProfileApi it returns at that
            // moment.
            val result = NetworkHandler(api().performAction(id, action.name.lowercase())).handle()
            // The message comes from the server's data when there is any; the status and error
            // model pass through unchanged.
            _state.postValue(Resource(result.status, ActionResponse(action, id, result.data?.message), result.errorModel))
            // Runs on an IO thread, so a listener that touches views has to switch threads itself.
            if (result.status == Status.SUCCESS) listener?.invoke()
        }
    }
}
