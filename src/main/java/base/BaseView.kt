/*
 * The calls a listing screen makes on its view model: refreshing a card's profile as observable
 * data, handling option clicks and actions, and dismissing a nudge.
 */
package base

import androidx.lifecycle.LiveData
import cards.ProfileCardItem
import com.zalvara.android.data.retrofitwrapper.Resource
import com.zalvara.android.ui.complete_your_profile.model.Profile

/** Actions every listing view model takes from its screen. */
interface BaseView {
    fun updateProfileData(item: ProfileCardItem): LiveData<Resource<Profile>>
    fun onActionClick(actionType: String, extraParams: MutableMap<String, String>?, resetProfile: Boolean, viewText: String)
    fun performAction(actionType: String)
    fun dismissNudge()
}
