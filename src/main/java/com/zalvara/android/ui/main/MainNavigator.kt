package com.zalvara.android.ui.main

import android.content.Context
import android.content.Intent
import com.zalvara.android.ui.preferences.PartnerPreferencesActivity

/** Opens the app's screens that are reached from several places. */
class MainNavigator(private val context: Context) {
    fun openPreferences(scrollToBottom: Boolean) {
        context.startActivity(
            Intent(context, PartnerPreferencesActivity::class.java).putExtra("scroll_to_bottom", scrollToBottom)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
