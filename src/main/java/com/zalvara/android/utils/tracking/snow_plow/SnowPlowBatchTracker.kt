/*
 * Collects schema and JSON pairs in memory in call order; the typealias gives the same class a
 * second name.
 */
package com.zalvara.android.utils.tracking.snow_plow

/** The analytics schemas events are sent under. */
enum class Schema { cta_blocked_tracking, schema_photo_upload }

/** Collects analytics events (JSON) by schema, to be sent in batches. */
class SnowPlowBatchTracker {
    val events = mutableListOf<Pair<Schema, String>>()

    fun track(schema: Schema, json: String) {
        events += schema to json
    }
}

/** The batch tracker under the name the contextual photo prompt uses. */
typealias SnowPlowKafkaTracker = SnowPlowBatchTracker
