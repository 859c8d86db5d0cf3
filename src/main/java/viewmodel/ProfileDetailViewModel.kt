/*
 * Backs a profile page on top of ProfilePagerViewModel. One resource LiveData carries both the
 * loaded profile and each action's outcome, and actions go through the profile option use case.
 * performAction watches the use case's result until it leaves LOADING, then turns it into an
 * ActionResponse. onActionState shows that response and, on success, reports it to the pager. The
 * two checker classes classify list types.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.profile.state.ProfileStateManager
import com.justadeveloper96.helpers.arch.Status
import com.zalvara.android.data.retrofitwrapper.Resource
import com.zalvara.android.model.profile.menu.IProfileOption
import com.zalvara.android.model.relationship.ACTIONS
import com.zalvara.android.model.relationship.ActionResponse
import com.zalvara.android.repo.profile.ActionMessage
import com.zalvara.android.repo.profile.decorators.DECORATOR
import com.zalvara.android.ui.profile.detail.data.Profile
import com.zalvara.android.ui.profile.detail.data.ProfileTypeConstants
import journey.EventJourney

/** Profile pages: the profile from the store, the actions sent on it and their outcome. */
class ProfileDetailViewModel(
    private val profiles: ProfileStateManager,
    private val options: IProfileOption.UseCase
) : ProfilePagerViewModel() {
    val recommendationChecker = RecommendationChecker()
    val nearMeChecker = NearMeChecker()
    /**
     * PROFILE_PAGE_2 until setDecoratorType changes it.
     */
    var decorator = DECORATOR.PROFILE_PAGE_2
        private set
    private val resource = MediatorLiveData<Resource<*>?>()
    private var loaded = false

    fun setDecoratorType(type: DECORATOR) {
        decorator = type
    }

    /** Shows the profile that [source] loads on [resourceLiveData]; action outcomes follow there too. */
    fun load(source: LiveData<out Resource<*>>) {
        // Takes effect once per instance; later sources are ignored, so showing another profile
        // needs a new view model.
        if (loaded) return
        loaded = true
        resource.addSource(source) { resource.value = it }
    }

    fun resourceLiveData(): LiveData<Resource<*>?> = resource

    fun observeProfile(id: String): LiveData<Profile> = profiles.observeProfile(id)

    /** Sends [action] on [id] to the backend; [onResult] gets its outcome. */
    fun performAction(id: String, action: ACTIONS, journey: EventJourney, onResult: (Resource<ActionResponse>) -> Unit) {
        val sent = options.onProfileMenuOptionClick(IProfileOption.UseCase.ProfileOptionDataHolder(id, action.name.lowercase(), null, journey))
        // observeForever needs no lifecycle. The observer removes itself on the first value that
        // is not LOADING, so onResult runs at most once.
        sent.observeForever(object : Observer<Resource<*>> {
            override fun onChanged(value: Resource<*>) {
                if (value.status == Status.LOADING) return
                sent.removeObserver(this)
                // The message is the ActionMessage's text when the data is one, otherwise the
                // resource's own message.
                onResult(Resource(value.status, ActionResponse(action, id, (value.data as? ActionMessage)?.message ?: value.message), value.errorModel))
            }
        })
    }

    /** An action's outcome: shown on the page, and the screen's result when it succeeded. */
    fun onActionState(response: Resource<ActionResponse>) {
        resource.value = response
        // Only a success with data reaches onActionPerformed; a failure is only shown on the page.
        if (response.status == Status.SUCCESS) response.data?.let(::onActionPerformed)
    }
}

/** Whether a list is one of recommendations, whose profiles are decorated as such. */
class RecommendationChecker {
    fun isRecommendation(type: ProfileTypeConstants) = type == ProfileTypeConstants.daily_recommendations
}

/** Whether a list is of members near the member. */
class NearMeChecker {
    fun isNearMe(type: ProfileTypeConstants) = type == ProfileTypeConstants.near_me
}
