/*
 * Lets a screen learn which profile card was tapped, with its view, position, list type and
 * journey.
 */
package profilecard

import android.view.View
import com.zalvara.android.ui.profile.detail.data.ProfileTypeConstants
import journey.EventJourney

/** Told when a profile card is tapped. */
interface ProfileCardListener {
    fun onProfileCardClicked(profileCard: View, profileId: String, pos: Int, profileType: ProfileTypeConstants, evtRef: EventJourney?, isCached: Boolean)
}
