/*
 * Builds an intent for the profile detail screen with no extras set.
 */
package navigation

import android.content.Context
import android.content.Intent
import com.zalvara.android.ui.profile.detail.ProfileDetailActivity3

/** The intent that opens the profile-detail screen. */
class ProfileDetailIntentFactory(private val context: Context) {
    fun create() = Intent(context, ProfileDetailActivity3::class.java)
}
