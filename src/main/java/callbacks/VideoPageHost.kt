/*
 * Defines what paged children need from their parent: a countdown flow (the flow and its values
 * may be null), video-end reports and back handling.
 */
package callbacks

import kotlinx.coroutines.flow.Flow

/** The parent of an onboarding video page: the time left to the event, and the end of each video. */
interface VideoPageHost {
    fun timeTicks(): Flow<Long?>?
    fun onVideoFinished(finished: Boolean, position: Int)
}

/** A parent that handles back for its pages. */
interface BackPressHandler {
    fun onBackPress()
}
