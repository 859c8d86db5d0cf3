/*
 * Keeps every event it receives, in order and with duplicates; launch records the event exactly as
 * onEvent does.
 */
package apprating

import com.zalvara.android.ui.app_rating.AppRatingEvent

/** Records the events after which the app may ask the member for a rating. */
class AppRatingLauncher {
    val events = mutableListOf<AppRatingEvent>()

    fun onEvent(event: AppRatingEvent) {
        events += event
    }

    fun launch(event: AppRatingEvent) = onEvent(event)
}
