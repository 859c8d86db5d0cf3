// Stand-in for the Places SDK's client (the SDK is not served by the registry): finds places by
// name among the places it is given (the app's run or a test gives them, as Google's place
// directory would answer), nearest to a location first.
package com.google.android.libraries.places.api.net

import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place

/**
 * Answers at once from its own list, while the Places SDK client returns a Task that Google's
 * service completes.
 */
class PlacesClient(private val places: List<Place>) {

    /** Places whose name contains [query] (any case), nearest to [lat],[lng] first when given. */
    fun findAutocompletePredictions(query: String, lat: Double? = null, lng: Double? = null): List<Pair<AutocompletePrediction, Place>> =
        places.filter { it.name.orEmpty().contains(query, ignoreCase = true) }
            .sortedBy { p -> if (lat == null || lng == null || p.latLng == null) 0.0 else Math.hypot(p.latLng.latitude - lat, p.latLng.longitude - lng) }
            .map { AutocompletePrediction(it.name.orEmpty(), "", it.id) to it }

    fun fetchPlace(placeId: String): Place? = places.firstOrNull { it.id == placeId }
}
