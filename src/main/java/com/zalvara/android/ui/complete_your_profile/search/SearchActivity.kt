/*
 * Lets the user pick a value for one profile field from a searchable list shown in an end-side
 * drawer, and returns the pick as the activity result. onCreate copies the intent extras into the
 * shared bundle and hands it to the view model, then wires the screen and listeners, then opens
 * the drawer. Text edits go to the view model's search. Its filter-state LiveData configures the
 * field and the typed-text row, and its results LiveData toggles loading, list and error views.
 * Any selection writes into the same bundle, sets RESULT_OK and closes the drawer, and closing the
 * drawer always finishes the activity.
 */
package com.zalvara.android.ui.complete_your_profile.search

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.justadeveloper96.helpers.arch.Status
import com.odiashaadi.android.R
import com.zalvara.android.data.preference.AppPreferenceHelper
import com.zalvara.android.data.retrofitwrapper.Resource
import com.zalvara.android.ui.complete_your_profile.search.models.Search
import com.zalvara.android.utils.snow_plow.SnowPlowCall
import hu.FilterViewModel
import hu.SearchAdapter
import hu.SearchViewModel
import javax.inject.Inject
import wb.ActivitySearchBinding
import app.di.AppInjector

/** Drawer screen that searches values for a profile field and returns the chosen one */
class SearchActivity :
    AppCompatActivity(),
    SearchAdapter.OnSearchSelectedListener,
    SearchAdapter.OnPreselectionListener {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var binding: ActivitySearchBinding
    lateinit var searchViewModel: SearchViewModel

    private val tag = SearchActivity::class.java.simpleName
    val adapter: SearchAdapter by lazy { SearchAdapter() }
    val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(this) }
    /**
     * Holds the launch extras and later the selection, and is both passed to the view model and
     * sent back as the result extras.
     */
    val bundle: Bundle by lazy { Bundle() }
    /**
     * Translates the intent's "type" extra into the event name used for profile-completion
     * tracking, e.g. "colleges" becomes "college_name_search".
     */
    private val fieldMap: HashMap<String, String> by lazy {
        hashMapOf(
            "industry_occupation" to "employment_working_as_search",
            "working_with" to "employment_working_with_search",
            "colleges" to "college_name_search",
            "employers" to "employer_name_search")
    }
    /**
     * Stays null until the first filter state arrives; once set, later states no longer
     * reconfigure the search field.
     */
    var filterState: FilterViewModel.FilterState? = null

    /**
     * Each edit sends the whole current text to the view model; applyFilterState detaches it when
     * the field is not editable.
     */
    val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            searchByText(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    private fun mapFieldKey(key: String): String {
        // getValue throws NoSuchElementException for a key missing from fieldMap.
        return fieldMap.getValue(key)
    }

    /** Search by the provided text */
    private fun searchByText(text: String) {
        // Delegate the call to the ViewModel
        searchViewModel.search(text)
    }

    /** Track the screen and set up the result list */
    private fun setupScreen() {
        // Missing extras or a missing "type" give an empty string, which is still passed to
        // mapFieldKey.
        val type = intent?.extras?.getString("type") ?: ""
        val trackEvent = mapFieldKey(type)
        SnowPlowCall.snowPlowTrackProfileCompletion(
            trackEvent, AppPreferenceHelper.getInstance(applicationContext), "matches")

        binding.run {
            // Both extra rows start hidden; the filter state reveals the typed row and onError
            // reveals the message row.
            searchTyped.root.visibility = View.GONE
            searchMessage.root.visibility = View.GONE

            adapter.setOnSearchSelectedListener(this@SearchActivity)
            searchList.layoutManager = layoutManager
            searchList.adapter = adapter
        }
    }

    private fun openDrawer(activity: SearchActivity) {
        activity.binding.searchDrawer.openDrawer(Gravity.END)
    }

    /** Register the drawer, click, text and data listeners */
    private fun setupListeners() {
        binding.searchDrawer.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }

            // Closing the drawer by any route, the close button or a selection, ends here and
            // finishes the activity. Without a prior setResult the caller gets the default
            // cancelled result.
            override fun onDrawerClosed(drawerView: View) {
                finish()
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }

            override fun onDrawerOpened(drawerView: View) {
            }

            override fun onDrawerStateChanged(newState: Int) {
            }
        })

        val activity = this

        val listener = View.OnClickListener { onCloseDrawerClick(activity, it) }
        binding.run {
            searchBar.searchClose.setOnClickListener(listener)
            searchBar.searchField.addTextChangedListener(textWatcher)
        }

        // Tapping the typed row selects the adapter's currentText, which applyFilterState sets
        // from the state's resultText.
        binding.searchTyped.searchRowText.setOnClickListener(View.OnClickListener { onSearchClick(activity, it) })
        // The safe call means no observer is registered when the view model returns no LiveData.
        searchViewModel.filterStateData()
            ?.observe(
                this,
                Observer { applyFilterState(activity, it) })

        searchViewModel.resultsData()?.observe(
            this,
            Observer { handleResourceUpdate(activity, it) })

        adapter.setOnPreselectionListener(this)
    }

    private fun onCloseDrawerClick(activity: SearchActivity, view: View?) {
        activity.binding.searchDrawer.closeDrawer(Gravity.END)
    }

    private fun onSearchClick(activity: SearchActivity, view: View?) {
        activity.onSearchSelected(Search(activity.adapter.currentText))
    }

    private fun applyFilterState(activity: SearchActivity, state: FilterViewModel.FilterState?) {
        state?.run {
            // Set the text field state
            if (activity.filterState == null) {
                activity.filterState = this

                // Check if the user should be able to edit
                binding.searchBar.searchField.isClickable = fieldEnabled
                binding.searchBar.searchField.isFocusable = fieldEnabled
                binding.searchBar.searchField.hint = hint
                // A non-editable field is bolded and loses its watcher before setText below, so
                // the preset text does not trigger a search. When the field is editable, setText
                // fires the watcher and searches for selectedText.
                if (!fieldEnabled) {
                    binding.searchBar.searchField.setTypeface(binding.searchBar.searchField.typeface, Typeface.BOLD)
                    binding.searchBar.searchField.removeTextChangedListener(textWatcher)
                    activity.adapter.setSelectedId(selectedId)
                }

                binding.searchBar.searchField.setText(selectedText)
            }

            // The typed row appears only when hasResult is true and resultText is non-empty;
            // otherwise it is hidden.
            if (this.hasResult && !TextUtils.isEmpty(this.resultText)) {
                binding.searchTyped.root.visibility = View.VISIBLE
                binding.searchTyped.searchRowText.text = this.resultText
                activity.adapter.currentText = this.resultText.orEmpty()
            } else {
                binding.searchTyped.root.visibility = View.GONE
            }

            // Unlike the field setup, the selected id is re-applied on every state update.
            activity.adapter.setSelectedId(this.selectedId)
        }
    }

    private fun handleResourceUpdate(activity: SearchActivity, resource: Resource<*>?) {
        resource?.run {
            when (status) {
                // Status values other than these three leave the UI unchanged.
                Status.SUCCESS -> activity.showResults(data as List<Search>?)
                Status.LOADING -> activity.setLoading(true)
                Status.ERROR -> activity.onError(message!!)
                else -> {
                }
            }
        }
    }

    /** Update the list with the provided results */
    fun showResults(list: List<Search>?) {
        // setLoading(false) clears the list before the new items are set, so stale rows never mix
        // with new ones.
        setLoading(false)

        hideEmptyState()
        adapter.setItems(list)
    }

    /** Set the loading state */
    fun setLoading(loading: Boolean) {
        hideEmptyState()
        // The list is emptied whether loading starts or stops.
        clearResults()
        binding.searchLoading.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /** Hide the empty state */
    fun hideEmptyState() {
        binding.searchMessage.root.visibility = View.GONE
    }

    /** Clear results from the list */
    fun clearResults() {
        adapter.setItems(null)
    }

    override fun scrollToPreselection(position: Int) {
        // Scrolls only past the sixth row and keeps two rows above the target visible, e.g.
        // position 8 scrolls to 6.
        if (position > 5) layoutManager.scrollToPosition(position - 2)
    }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_search)
        AppInjector.getComponent().inject(this)

        searchViewModel =
            ViewModelProvider(this, viewModelFactory).get(FilterViewModel::class.java) as
                SearchViewModel

        val extras = intent.extras
        // The result intent later carries these launch extras alongside the selection keys.
        bundle.putAll(extras)

        searchViewModel.setParameters(bundle)

        setupScreen()
        setupListeners()

        // The drawer opens half a second later, posted through the list view.
        binding.searchList.postDelayed({ openDrawer(this) }, 500 /* Delay */)
    }

    /** Update the UI with the provided [message] */
    fun onError(message: String) {
        setLoading(false)
        clearResults()

        // The error view stays hidden while the typed-text row is visible
        if (binding.searchTyped.root.visibility == View.VISIBLE) {
            binding.searchMessage.root.visibility = View.GONE
        } else {
            binding.searchMessage.root.visibility = View.VISIBLE
            binding.searchMessage.searchRowText.text = message
        }
    }

    override fun onSearchSelected(search: Search) {
        // Repeated selections overwrite the same two keys in the shared bundle.
        bundle.putString("selection_text", search.data)
        bundle.putString("selected_id", search.id)
        val intent = Intent()
        intent.putExtras(bundle)

        // The result is set before closing because the drawer listener finishes the activity on
        // close.
        setResult(Activity.RESULT_OK, intent)
        binding.searchDrawer.closeDrawer(Gravity.END)
    }
}
