/*
 * Creates an explicit intent to ProfileDetailActivity3 with the given context; starting it and
 * adding extras are left to callers.
 */
package profiledetail

import android.content.Context
import android.content.Intent
import com.zalvara.android.ui.profile.detail.ProfileDetailActivity3

/** Builds the intent that opens the profile-detail screen; the caller adds its extras. */
class ProfileDetailsIntentHandler(private val context: Context) {
    fun createIntent() = Intent(context, ProfileDetailActivity3::class.java)
}
