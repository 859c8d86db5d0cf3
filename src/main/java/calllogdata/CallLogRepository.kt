/*
 * Loads an event's call log from the live-event API and marks its rows viewed. The API is obtained
 * through the provider on each call, and the event id of the last load is kept for marking.
 */
package calllogdata

import com.zalvara.android.feature.zalvara_live.data.ZalvaraLiveApi

/** One member met at a live event, with whether the call log row has been viewed. */
data class CallLogEntry(val profileId: String, val name: String, val viewed: Boolean)

/** An event's call log from the backend (null when it can't be had); rows are marked viewed in the last loaded log. */
class CallLogRepository(private val api: () -> ZalvaraLiveApi) {
    private var eventId = 0

    suspend fun getCallLog(eventId: Int): List<CallLogEntry>? {
        this.eventId = eventId
        // runCatching turns any thrown failure into null, so an empty list means the log loaded
        // with no rows.
        return runCatching { api().callLog(eventId).entries }.getOrNull()
    }

    /**
     * Uses the id stored by the latest getCallLog (0 before any load) and returns false on any
     * failure.
     */
    suspend fun markAsViewed(profileId: String) = runCatching { api().markViewed(eventId, profileId) }.isSuccess
}
