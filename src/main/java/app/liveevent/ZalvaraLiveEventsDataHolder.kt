/*
 * Bundles counts, a paginated list of listing events and a nullable passes quota so they travel as
 * one value.
 */
package app.liveevent

import com.zalvara.android.feature.zalvara_live.data.zalvara_live_event_details.model.ZalvaraLiveEventCounts
import com.zalvara.android.repo.profile.data.PaginatedList

data class ZalvaraLiveEventsDataHolder (
val countsData: ZalvaraLiveEventCounts,
val eventsListing: PaginatedList<ZalvaraLiveListingEventData>,
val quota : ZalvaraLiveEventPassesQuota?,
)
