/*
 * Searches places by text, biased by the last location set, and publishes the results and the
 * chosen place as LiveData. search posts either an empty state or the predictions.
 * selectPrediction looks up the full place and pairs it with the prediction's primary text.
 */
package placesearch

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.PlacesClient

sealed class PlacesSearchState

class PlacesSearchResults(val predictions: List<AutocompletePrediction>) : PlacesSearchState()

object PlacesSearchEmpty : PlacesSearchState()

/** Searches places by name (nearest to the member's location first) and picks one. */
class PlacesSearchViewModel(private val client: PlacesClient) : ViewModel() {
    /**
     * Stays null until setCurrentLocation is called; until then searches pass null coordinates.
     */
    private var location: Location? = null
    private val results = MutableLiveData<PlacesSearchState>()
    private val selected = MutableLiveData<Pair<Place, String>>()

    fun setCurrentLocation(location: Location) {
        this.location = location
    }

    fun search(query: String) {
        val found = client.findAutocompletePredictions(query, location?.latitude, location?.longitude).map { it.first }
        // Answers after the text change is handled, as the SDK's task does.
        results.postValue(if (found.isEmpty()) PlacesSearchEmpty else PlacesSearchResults(found))
    }

    fun getSearchResults(): LiveData<PlacesSearchState> = results

    fun getSelectedPlace(): LiveData<Pair<Place, String>> = selected

    fun selectPrediction(prediction: AutocompletePrediction) {
        // A null place leaves the last selection unchanged. Setting value directly means this must
        // run on the main thread. getPrimaryText(null) gives plain text without styling.
        client.fetchPlace(prediction.placeId)?.let { selected.value = it to prediction.getPrimaryText(null).toString() }
    }
}
