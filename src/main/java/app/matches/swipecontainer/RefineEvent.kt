/*
 * Data event pairing a search key string with a profile type constant.
 */
package app.matches.swipecontainer

import com.zalvara.android.ui.profile.detail.data.ProfileTypeConstants

data class RefineEvent(
    val searchKey: String,
    val profileType: ProfileTypeConstants
) : SwipeContainerEvent()
