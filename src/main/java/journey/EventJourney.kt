/*
 * Holds the source and page name of a screen visit as tracking params; an empty source makes
 * eventId null.
 */
package journey

/** Where a screen was reached from, sent with tracking and actions. */
data class EventJourney(val source: String = "", val pageName: String = "") {
    val params: Map<String, String> get() = mapOf("source" to source, "page_name" to pageName)

    val properties: Map<String, String> get() = params

    /** The event this journey belongs to: where it started, if known. */
    fun eventId(): String? = source.ifEmpty { null }
}
