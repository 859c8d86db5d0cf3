package eventinfo

/** Where an event's action was taken, for its tracking. */
data class ShaadiLiveEventTrackingInfo(val referrer: String, val eventId: Int)
