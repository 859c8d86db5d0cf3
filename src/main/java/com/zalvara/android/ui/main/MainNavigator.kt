/*
 * Opens shared screens and toggles a loader, using only the context it was built with.
 */
package com.zalvara.android.ui.main

import android.content.Context
import android.content.Intent
import android.view.View
import com.odiashaadi.android.R
import com.zalvara.android.ui.preferences.PartnerPreferencesActivity

/** Opens the app's screens that are reached from several places. */
class MainNavigator(private val context: Context) {
    /** Shows or hides the main screen's loader. */
    fun showLoader(show: Boolean) {
        (context as? MainActivity)?.findViewById<View>(R.id.loader)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun openPreferences(scrollToBottom: Boolean) {
        context.startActivity(
            Intent(context, PartnerPreferencesActivity::class.java).putExtra("scroll_to_bottom", scrollToBottom)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
