/*
 * A one-shot event for the profile-action sheet: a successful action response with a profile id
 * posts a ready event holding that profile. The consumer clears it with onEventConsumed so that a
 * re-observing sheet doesn't see it twice.
 */
package similarprofiles

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.justadeveloper96.helpers.arch.Status
import com.zalvara.android.data.network.models.MiniProfileData
import com.zalvara.android.data.retrofitwrapper.Resource
import com.zalvara.android.model.relationship.ActionResponse

sealed class SimilarProfilesEvent

/** The profiles the profile-action sheet offers after an action. */
class SimilarProfilesReady(val profiles: List<MiniProfileData>) : SimilarProfilesEvent()

/** Feeds the profile-action sheet from the actions the member takes on a listing. */
interface SimilarProfilesHandler {
    fun getEvents(): LiveData<SimilarProfilesEvent>
    fun onEventConsumed()
    fun onActionResponse(resource: Resource<ActionResponse>)
}

/** After a successful action on a profile, offers that profile in the profile-action sheet. */
class SimilarProfilesViewModel : ViewModel(), SimilarProfilesHandler {
    private val events = MutableLiveData<SimilarProfilesEvent>()

    override fun getEvents(): LiveData<SimilarProfilesEvent> = events

    /**
     * Observers then receive null and have to skip it.
     */
    override fun onEventConsumed() = events.setValue(null)

    override fun onActionResponse(resource: Resource<ActionResponse>) {
        val id = resource.data?.profileId
        // Anything else posts nothing and leaves the previous event in place. setValue requires
        // the main thread.
        if (resource.status == Status.SUCCESS && id != null) events.value = SimilarProfilesReady(listOf(MiniProfileData(id)))
    }
}
