/*
 * Registration page screen whose companion records registration-page progress through the app's
 * tracker manager.
 */
package com.zalvara.android.ui.registration

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import di.DependencyGraph

/** Registration page 2 (its code is not in this code base): started with REG_PAGE, reg_page2_url and cookies. */
class RegistrationActivity : AppCompatActivity() {
    /**
     * Callable without an instance, so any screen can record a page before or after this activity
     * starts.
     */
    companion object {
        /** Records that the member finished registration page [page]. */
        fun trackRegPage(context: Context, page: String) =
            DependencyGraph.trackerManager.track(mapOf("event" to "registration_page", "page" to page))
    }
}
