/*
 * Keeps the last successful action from any page in one LiveData that all pages can watch.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalvara.android.model.relationship.ActionResponse

/** The view model of a pager of profiles: the last action that succeeded on one of its pages. */
abstract class ProfilePagerViewModel : ViewModel() {
    private val performed = MutableLiveData<ActionResponse>()

    val actionPerformed: LiveData<ActionResponse> get() = performed

    fun onActionPerformed(response: ActionResponse) {
        // setValue requires the main thread, and each new response replaces the previous one.
        performed.value = response
    }
}
