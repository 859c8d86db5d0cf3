/*
 * Declares the card menu's use case. It supplies the option keys for a profile and handles a
 * click, returning the action's progress as live data. A click carries the profile, action type,
 * extra parameters and journey.
 */
package com.zalvara.android.model.profile.menu

import androidx.lifecycle.LiveData
import com.zalvara.android.data.retrofitwrapper.Resource
import journey.EventJourney

/** The options menu of a profile card. */
interface IProfileOption {
    interface UseCase {
        fun getProfileMenu(profileId: String): LiveData<List<String>>
        fun onProfileMenuOptionClick(holder: ProfileOptionDataHolder): LiveData<Resource<*>>

        data class ProfileOptionDataHolder(
            val profileId: String,
            val actionType: String,
            val extraParams: MutableMap<String, String>?,
            val eventJourney: EventJourney
        )
    }
}
