/*
 * Holds filter values in a map; get hands back a read-only snapshot of the current values.
 */
package filters

/** The listing filters the member set (none are set from the near-me listing). */
class FilterRepository {
    private val values = mutableMapOf<String, String>()
    fun get(request: FilterRequest): Filters = Filters(values.toMap())
}

class FilterRequest

class Filters(val values: Map<String, String>)
