/*
 * Groups an event's timing values: Long fields for start, end, current, invitation, moderator and
 * cancellation times, and String date and time texts.
 */
package app.liveevent

data class ZalvaraLiveEventTimingInfo(
    val datetime: Long, val endTimeTimestamp: Long,
    val dateTimeInfo: String,
    val endTime: String,
    val currentDateTime: Long,
    val intervalDuration: String,
    val invitationExpireTime: Long,
    val moderatorEndTime: Long,
    val startDate: String,
    val startTime : String,
    val cancellationExpireTime: Long)
