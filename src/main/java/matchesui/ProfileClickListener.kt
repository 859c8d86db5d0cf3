/*
 * Declares the callback a profile card uses to open that profile's detail.
 */
package matchesui

import android.view.View
import com.zalvara.android.ui.profile.detail.data.ProfileTypeConstants
import journey.EventJourney

/** Opens the detail of a profile clicked on a card. */
interface ProfileClickListener {
    /**
     * Passes the card view, its list position and the list's profile type.
     */
    fun onProfileClicked(
        profileCard: View, profileId: String, position: Int, profileType: ProfileTypeConstants,
        eventJourney: EventJourney?, imageOpenFlag: Boolean
    )
}
