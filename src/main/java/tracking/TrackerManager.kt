/*
 * Appends every tracked map to an in-memory list, in call order.
 */
package tracking

/** Records the app's analytics events, each a map of its fields. */
class TrackerManager {
    val events = mutableListOf<Map<String, Any>>()

    fun track(event: Map<String, Any>) {
        events += event
    }
}
