package db

/** The app's preferences under the name its callers use. */
typealias AppPreferences = com.zalvara.android.data.preference.AppPreferenceHelper
