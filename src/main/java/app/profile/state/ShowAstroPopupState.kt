/*
 * Data-class ProfileState pairing a required Horoscope with a user name.
 */
package app.profile.state

import com.zalvara.android.ui.profile.detail.data.Horoscope

data class ShowAstroPopupState(
    val horoscope: Horoscope, val userName: String
) : ProfileState()
