/*
 * Loads the country dialling codes once behind a lock and turns each into a selectable value and
 * label. The view model starts the load in init and keeps the full list. On every query change or
 * search it recomputes the matches and publishes them in selections and as a state with loading
 * false. A failed load is reported as an error event.
 */
package countrycode

import base.BaseViewModel
import com.zalvara.kmm.lookup_data.data.countryPhoneCode.repository.network.model.CountryPhoneCodeMasterNetworkModel
import com.zalvara.kmm.lookup_data.data.countryPhoneCode.repository.network.model.CountryPhoneCodeNetworkModel
import com.zalvara.kmm.lookup_data.data.lookup.repository.model.Selection
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json
import registration.RegistrationApi

/** The country dialling codes from the backend's lookup data, loaded once. */
class CountryPhoneCodeRepository(private val api: () -> RegistrationApi) {
    /**
     * Unknown keys in the lookup response are skipped rather than failing the decode.
     */
    private val json = Json { ignoreUnknownKeys = true }
    private val lock = Mutex()
    private var codes: List<CountryPhoneCodeNetworkModel>? = null

    /**
     * The mutex makes concurrent callers share one fetch. A failed fetch or decode leaves the
     * cache null, so the next call tries again.
     */
    suspend fun codes(): List<CountryPhoneCodeNetworkModel> = lock.withLock {
        codes ?: json.decodeFromString(CountryPhoneCodeMasterNetworkModel.serializer(), api().countryPhoneCodes().string()).codes.also { codes = it }
    }
}

/**
 * Both intents filter the same way on their query.
 */
sealed class CountryCodeIntent {
    data class Search(val query: String, val submitted: Boolean) : CountryCodeIntent()
    data class QueryChanged(val query: String) : CountryCodeIntent()
}

/**
 * loading starts true and turns false on the first filter.
 */
data class CountryCodeState(val items: List<Selection> = emptyList(), val loading: Boolean = true)

sealed class CountryCodeEvent {
    data class Error(val message: String?) : CountryCodeEvent()
}

/** The country-code layer: lists the dialling codes, those matching the query by country or code. */
class CountryCodeViewModel(private val repository: CountryPhoneCodeRepository) : BaseViewModel<CountryCodeState, CountryCodeEvent>() {
    private var all = emptyList<Selection>()
    val selections = MutableStateFlow<List<Selection>>(emptyList())

    init {
        viewModelScope.launch {
            // A code of 44 becomes value 44 and a label made of the country name followed by
            // (+44). The empty-query filter then shows the whole list.
            runCatching { repository.codes() }
                .onSuccess { codes -> all = codes.map { Selection(it.code.toString(), "${it.country} (+${it.code})") }; filter("") }
                .onFailure { effectFlow().tryEmit(CountryCodeEvent.Error(it.message)) }
        }
    }

    fun send(intent: CountryCodeIntent) = when (intent) {
        is CountryCodeIntent.Search -> filter(intent.query)
        is CountryCodeIntent.QueryChanged -> filter(intent.query)
    }

    private fun filter(query: String) {
        // A query of " +44 " becomes 44. It matches any label that contains it, ignoring case, and
        // any value that starts with it. An empty query matches everything.
        val q = query.trim().removePrefix("+")
        selections.value = all.filter { it.label.contains(q, true) || it.value.startsWith(q) }
        stateFlow().tryEmit(CountryCodeState(selections.value, false))
    }
}
