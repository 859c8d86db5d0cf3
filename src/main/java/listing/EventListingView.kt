/*
 * Callbacks from the event listing's lists and cards to the page: open a past event's call log,
 * switch the listing type, show progress or show tips.
 */
package listing

import com.zalvara.android.feature.zalvara_live.data.zalvara_live_event_listing.repository.model.ZalvaraLiveEventType
import model.EventListing

/** The events page: what its lists and cards ask it to open. */
interface EventListingView {
    fun openCallLog(postEvent: EventListing.PostEvent)
    fun showEventListing(eventType: ZalvaraLiveEventType)
    fun setProgressVisible(visible: Boolean)
    fun showTips()
}
