/*
 * Decides whether a profile's redirect page stays, based on whether the profile store can give the
 * profile. Each intent runs in its own coroutine. A load emits the state first and then, when no
 * redirect is needed, a close event.
 */
package redirect

import androidx.lifecycle.viewModelScope
import app.profile.state.ProfileStateManager
import base.BaseViewModel
import com.justadeveloper96.helpers.arch.Status
import com.zalvara.android.repo.profile.decorators.DECORATOR
import kotlinx.coroutines.launch

sealed class RedirectionProfileDetailIntent {
    object Load : RedirectionProfileDetailIntent()
    object RedirectClicked : RedirectionProfileDetailIntent()
}

/** Whether the redirect page stays: while the profile can't be shown. */
data class RedirectionProfileDetailState(val redirect: Boolean)

enum class RedirectionProfileDetailEvent { OpenRedirect, CloseRedirect }

/**
 * The redirect page of a profile detail: on load, a profile that the store holds needs no
 * redirect and the page closes; otherwise it stays, and its button leaves for the redirect.
 */
class RedirectionProfileDetailViewModel(
    private val profiles: ProfileStateManager,
    private val profileId: String?
) : BaseViewModel<RedirectionProfileDetailState, RedirectionProfileDetailEvent>() {

    fun dispatch(intent: RedirectionProfileDetailIntent) {
        viewModelScope.launch {
            when (intent) {
                RedirectionProfileDetailIntent.Load -> {
                    // A null id means a redirect without asking the store; otherwise any status
                    // but SUCCESS, such as loading or error, keeps the page.
                    val redirect = profileId == null || profiles.getProfileSync(profileId, DECORATOR.PROFILE_PAGE_2).status != Status.SUCCESS
                    stateFlow().emit(RedirectionProfileDetailState(redirect))
                    if (!redirect) effectFlow().emit(RedirectionProfileDetailEvent.CloseRedirect)
                }
                // Only emits the event; the state is left as it is.
                RedirectionProfileDetailIntent.RedirectClicked -> effectFlow().emit(RedirectionProfileDetailEvent.OpenRedirect)
            }
        }
    }
}
