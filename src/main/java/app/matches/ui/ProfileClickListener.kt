/*
 * The callback a list uses to open a tapped profile, given the view, id, position and listing
 * type.
 */
package app.matches.ui

import android.view.View
import com.zalvara.android.ui.profile.detail.data.ProfileTypeConstants

/** Opens a profile tapped in a list. */
interface ProfileClickListener {
    fun onProfileClick(view: View, profileId: String, position: Int, type: ProfileTypeConstants)
}
