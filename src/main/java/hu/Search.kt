/*
 * Backs a profile-field search screen. setParameters reads the field type, the mode and any preset
 * text from a Bundle, and it must run first, because search copies the existing FilterState and
 * queries with the stored type. Each search updates FilterState, cancels the previous request and
 * publishes the results as Resource LiveData. SearchAdapter lists the values, bolds the selected
 * id and reports taps and the preselected row's position to its listeners.
 */
package hu

import android.graphics.Typeface
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.zalvara.android.data.retrofitwrapper.NetworkHandler
import com.zalvara.android.data.retrofitwrapper.Resource
import com.zalvara.android.ui.complete_your_profile.search.models.Search
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ProfileFieldApi {
    /** The values of a profile field ("working_with", "employers", ...) that contain [query]. */
    @GET("profile-fields/{type}/values")
    fun values(@Path("type") type: String, @Query("q") query: String): Call<List<Search>>
}

/** The search field's state: editable or a preset read-only value, and the typed text offered as the value. */
open class FilterViewModel : ViewModel() {
    data class FilterState(
        val fieldEnabled: Boolean,
        val hint: CharSequence?,
        val selectedId: String?,
        val selectedText: String?,
        val hasResult: Boolean,
        val resultText: String?
    )

    /**
     * Protected so that subclasses can post states; outside code reads them only through
     * filterStateData.
     */
    protected val filterState = MutableLiveData<FilterState>()

    fun filterStateData(): LiveData<FilterState>? = filterState
}

/**
 * Searches a profile field's values on the backend. Free-text fields (mode 423: employers, colleges)
 * also offer the typed text itself; a preset value ("text") is shown read-only and offered as it is.
 */
class SearchViewModel(private val api: () -> ProfileFieldApi) : FilterViewModel() {
    private val results = MutableLiveData<Resource<List<Search>>>()
    private var type = ""
    private var freeText = false
    private var job: Job? = null

    fun resultsData(): LiveData<Resource<List<Search>>>? = results

    fun setParameters(bundle: Bundle) {
        type = bundle.getString("type").orEmpty()
        // Typed text counts as a result only when mode is 423.
        freeText = bundle.getInt("mode") == 423
        val preset = bundle.getString("text")
        // A preset makes the field read-only and is already the result; without one the field is
        // editable and has no result. E.g. text "Engineer" gives fieldEnabled false, hasResult
        // true and resultText "Engineer".
        filterState.value = FilterState(preset.isNullOrEmpty(), bundle.getString("hint"), null, preset, !preset.isNullOrEmpty(), preset)
    }

    fun search(text: String) {
        // Before setParameters the state is null, and it stays null here. Typed text is a result
        // only in free-text mode and only when it is not blank.
        filterState.value = filterState.value?.copy(hasResult = freeText && text.isNotBlank(), resultText = text)
        // Cancelling the previous search keeps an older response from overwriting a newer one.
        job?.cancel()
        // Blank text gives an empty success with no request.
        if (text.isBlank()) return results.setValue(Resource.success(emptyList()))
        results.value = Resource.loading()
        job = viewModelScope.launch {
            // The call runs on IO, and the result is assigned back on viewModelScope's main
            // dispatcher.
            results.value = withContext(Dispatchers.IO) { NetworkHandler(api().values(type, text)).handle() }
        }
    }
}

/** The found values; a tap picks one, the selected one is bold and scrolled to. */
class SearchAdapter : RecyclerView.Adapter<SearchAdapter.Holder>() {
    interface OnSearchSelectedListener {
        fun onSearchSelected(search: Search)
    }

    interface OnPreselectionListener {
        fun scrollToPreselection(position: Int)
    }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    private var items: List<Search> = emptyList()
    private var selectedId: String? = null
    private var onSelected: OnSearchSelectedListener? = null
    private var onPreselection: OnPreselectionListener? = null

    /** The text the member typed, which the "use this" row returns as the value. */
    var currentText: String = ""

    fun setOnSearchSelectedListener(listener: OnSearchSelectedListener) { onSelected = listener }

    fun setOnPreselectionListener(listener: OnPreselectionListener) { onPreselection = listener }

    fun setSelectedId(id: String?) {
        selectedId = id
        notifyDataSetChanged()
        // A null id matches no row. A found id passes its index to the preselection listener: an
        // id matching items[3] scrolls to 3.
        items.indexOfFirst { id != null && it.id == id }.takeIf { it >= 0 }?.let { onPreselection?.scrollToPreselection(it) }
    }

    fun setItems(list: List<Search>?) {
        items = list.orEmpty()
        // Applies the kept selection again to the new items, so after each search the chosen value
        // stays bold and is scrolled to.
        setSelectedId(selectedId)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(TextView(parent.context).apply { setPadding(32, 24, 32, 24) })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.text.text = item.data
        // An item whose id is null is never bold, even when no id is selected.
        holder.text.setTypeface(null, if (item.id != null && item.id == selectedId) Typeface.BOLD else Typeface.NORMAL)
        holder.text.setOnClickListener { onSelected?.onSearchSelected(item) }
    }
}
