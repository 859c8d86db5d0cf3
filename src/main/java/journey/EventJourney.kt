package journey

/** Where a screen was reached from, sent with tracking and actions. */
data class EventJourney(val source: String = "", val pageName: String = "")
