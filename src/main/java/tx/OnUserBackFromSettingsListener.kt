/*
 * A single-method contract; the caller decides when the return from settings happens.
 */
package tx

/** A screen that re-checks the location permission when the member comes back from the app's settings. */
interface OnUserBackFromSettingsListener {
    fun onUserBackFromSettings()
}
