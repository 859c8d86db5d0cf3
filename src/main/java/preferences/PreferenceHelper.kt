package preferences

/** The app's preferences under the name the photo screen uses. */
typealias PreferenceHelper = com.zalvara.android.data.preference.AppPreferenceHelper
