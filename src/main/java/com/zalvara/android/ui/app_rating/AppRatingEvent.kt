/*
 * Sealed, so a when over it covers only Connect and Accept.
 */
package com.zalvara.android.ui.app_rating

/** Moments after which the app may ask for a rating. */
sealed class AppRatingEvent {
    object Connect : AppRatingEvent()
    object Accept : AppRatingEvent()
}
