/*
 * Carries the data for one local notification; its id is 0 until assignNotificationId derives it
 * from tracking_id plus the source extra, or the title when that extra is absent.
 */
package g00

/** A local notification: what it shows, its channel, deep link and extras. */
data class NotificationPayload(
    val deeplink: String,
    val notification_type: String,
    val tracking_id: String,
    val channel_name: String,
    val channel_description: String,
    val badge_count: String,
    val create_notification: Boolean,
    val title: String = "",
    val body: String = "",
    val extra: Map<String, String> = emptyMap()
) {
    /**
     * Only assignNotificationId sets this, so a payload that never calls it keeps id 0.
     */
    var notificationId = 0; private set

    /** Gives the notification its id: one per kind of message, so a repeat replaces the last. */
    fun assignNotificationId() {
        notificationId = (tracking_id + (extra["sl_notification_source"] ?: title)).hashCode()
    }
}
