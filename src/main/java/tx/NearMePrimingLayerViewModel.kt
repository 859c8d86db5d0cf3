/*
 * Decides what the near-me priming layer shows and publishes it as one LiveData view state. The
 * check first looks at local state and can answer Denied without a network call. Otherwise it sets
 * Loading, fetches the layer on the network dispatcher and posts the result in viewModelScope.
 * Each call starts a new fetch, and the last one to finish wins.
 */
package tx

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bi.AllowCapture
import com.justadeveloper96.helpers.arch.Status
import com.zalvara.android.data.preference.IPreferenceHelper
import com.zalvara.android.ui.matches.revamp.nearme.NearMePrimingLayerAPI
import com.zalvara.android.utils.AppCoroutineDispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The near-me priming layer: its content for the screen that shows it (eventReferrer), or Denied; a failed load is no refusal. */
class NearMePrimingLayerViewModel(
    private val api: NearMePrimingLayerAPI,
    private val preferenceHelper: IPreferenceHelper,
    private val allowCapture: AllowCapture,
    private val eventReferrer: String,
    private val dispatchers: AppCoroutineDispatchers
) : ViewModel() {

    private val viewState = MutableLiveData<NearMePrimingViewState>()

    fun viewState(): LiveData<NearMePrimingViewState> = viewState

    fun checkLocationPermission() {
        // Denied needs both conditions: capture not allowed and the permission marked denied.
        // Either one alone still goes on to the fetch.
        if (!allowCapture.isAllowed() && preferenceHelper.isLocationPermissionDenied) {
            viewState.value = Denied
            return
        }
        viewState.value = Loading
        viewModelScope.launch {
            val content = withContext(dispatchers.networkIO) { api.fetchNearMePrimingLayer(preferenceHelper.memberId, eventReferrer) }
            // Allowed unless the call succeeded with no content. A failure gives true; a success
            // whose data is null gives false.
            viewState.value = LocationPermissionResult(content.status != Status.SUCCESS || content.data?.data != null)
        }
    }
}
