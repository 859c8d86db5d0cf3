/*
 * Opens the private banner_preference file, kept apart from the main app preferences.
 */
package com.zalvara.android.data.preference.monetization_of_accept.accept_recieved

import android.content.Context

/** The settings of the accepted-invitation banners. */
class BannerPreference(context: Context) {
    val preferences = context.getSharedPreferences("banner_preference", Context.MODE_PRIVATE)
}
