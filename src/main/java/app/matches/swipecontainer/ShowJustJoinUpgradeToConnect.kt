/*
 * Event pairing a profile id with its icon, emitted for JustJoinUpgradeToConnect predictions on
 * positive swipes.
 */
package app.matches.swipecontainer

import app.profile.ProfileIcon
import com.zalvara.android.ui.matches.revamp.data.ProfileId

data class ShowJustJoinUpgradeToConnect(val id: ProfileId, val profileIcon: ProfileIcon) :
    SwipeContainerEvent()
