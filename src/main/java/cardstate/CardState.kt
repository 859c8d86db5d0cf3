/*
 * Models what a profile card shows; the only state defined here is a loaded profile.
 */
package cardstate

import com.zalvara.android.ui.profile.detail.data.Profile

/** What a profile card shows. */
sealed class CardState

data class ProfileState(val profile: Profile) : CardState()
