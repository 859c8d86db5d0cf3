/*
 * Shows a full-height bottom sheet where the user picks one sort and one filter for the received
 * inbox list. The caller builds it through create(), which stores the totals and the current
 * choices in the fragment arguments. onViewCreated starts collecting the view model's states
 * before onStart sends the initial Apply action, so the first reply reaches the radio groups and
 * buttons. Each radio click is forwarded to the view model as an action. Apply reads the checked
 * buttons back into a Filter and a Sort, hands them to refineListener and dismisses the sheet.
 */
package com.zalvara.android.ui.inbox.received.revamp.sorting

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RadioButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.radiobutton.MaterialRadioButton
import com.odiashaadi.android.R
import com.zalvara.android.ui.inbox.received.revamp.sorting.InboxReceivedRefineSortingViewModel.Action
import com.zalvara.android.ui.inbox.received.revamp.sorting.InboxReceivedRefineSortingViewModel.Filter
import com.zalvara.android.ui.inbox.received.revamp.sorting.InboxReceivedRefineSortingViewModel.State
import databinding.RefineSortingBinding
import app.di.AppInjector
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class InboxReceivedRefineDialogFragment : BottomSheetDialogFragment() {

    /**
     * Set by the injection in onCreate; the viewModels delegate reads it on first access, so
     * nothing may touch viewModel before that.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Receives the filter first and the sort second, and only from the Apply button; when it is
     * null, Apply just dismisses.
     */
    var refineListener: ((Filter, Sort) -> Unit)? = null

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: RefineSortingBinding
    private val viewModel: InboxReceivedRefineSortingViewModel by viewModels { viewModelFactory }

    private val tag = "InboxSorting"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setStyle and before any view model access, so viewModelFactory is filled
        // when the delegate first needs it.
        AppInjector.getComponent().inject(this)
        setStyle(STYLE_NO_TITLE, R.style.ConnectBottomSheetTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = RefineSortingBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog must already be showing here, because the non-null cast throws if the sheet
        // view is not found.
        val bottomSheet =
            dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
        // Full-height layout plus a peek height equal to the screen height makes the sheet open
        // completely, with no half-open step.
        bottomSheet.layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.peekHeight = screenHeight
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {}
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        // Runs on every onStart, so coming back to the fragment sends the argument values again;
        // false marks this as the opening dispatch rather than a reset.
        dispatchAction(isFromApply = false, sort = sortArgument, filter = filterArgument)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // restarts with a new view.
        observeState()
        bindSortClicks(listOf(mBinding.radioSortMostRelevant, mBinding.radioSortNew, mBinding.radioSortOld))
        bindFilterClicks(
            listOf(
                mBinding.radioRefineAll,
                mBinding.radioRefinePremium,
                mBinding.radioRefineOnline,
                mBinding.radioRefinePhone,
                mBinding.radioRefinePhoto,
                mBinding.radioRefineFilteredOut
            )
        )
        mBinding.btnReset.setOnClickListener(::onResetClick)
        mBinding.btnClose.setOnClickListener(::onCancelClick)
        mBinding.btnApply.setOnClickListener(::onApplyClick)
    }

    private fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.stateFlow.collect { state ->
                Log.d(tag, "init: $state")
                when (state) {
                    is State.CheckedState -> updateCheckedState(state)
                    is State.EnabledStates -> setEnabledStates(state)
                    is State.ApplyState -> {
                        mBinding.btnReset.isEnabled = state.resetEnabled
                        mBinding.btnApply.isEnabled = state.applyEnabled
                    }
                }
            }
        }
    }

    /**
     * Only the sorts and filters listed in the state change; buttons left out of the lists keep
     * their current enabled flag.
     */
    private fun setEnabledStates(state: State.EnabledStates) {
        state.sorts.forEach { sort ->
            getSortButton(sort).isEnabled = state.sortsEnabled
        }
        state.filters.forEach { filter ->
            getFilterButton(filter).isEnabled = state.filtersEnabled
        }
        // The filtered-out label follows the enabled state of its radio button
        mBinding.filteredOutLabel.isEnabled = mBinding.radioRefineFilteredOut.isEnabled
    }

    private fun updateCheckedState(state: State.CheckedState) {
        // The else branch covers Sort.none, which leaves the sort group's checked button
        // unchanged.
        when (state.sort) {
            Sort.relevant -> mBinding.radioGroupSort.check(mBinding.radioSortMostRelevant.id)
            Sort.newest -> mBinding.radioGroupSort.check(mBinding.radioSortNew.id)
            Sort.oldest -> mBinding.radioGroupSort.check(mBinding.radioSortOld.id)
            else -> {
            }
        }
        when (state.filter) {
            Filter.all -> mBinding.radioGroupRefine.check(mBinding.radioRefineAll.id)
            Filter.by_premium -> mBinding.radioGroupRefine.check(mBinding.radioRefinePremium.id)
            Filter.by_online -> mBinding.radioGroupRefine.check(mBinding.radioRefineOnline.id)
            Filter.by_phone_verified -> mBinding.radioGroupRefine.check(mBinding.radioRefinePhone.id)
            Filter.by_photo -> mBinding.radioGroupRefine.check(mBinding.radioRefinePhoto.id)
            Filter.by_filtered_out -> mBinding.radioGroupRefine.check(mBinding.radioRefineFilteredOut.id)
        }
    }

    /**
     * The three sort buttons share one listener, which tells them apart by view id.
     */
    private fun bindSortClicks(buttons: List<RadioButton>) = buttons.forEach { bindSortClick(it) }
    private fun bindSortClick(button: RadioButton) =
        button.setOnClickListener(::onSortClicked)

    private fun bindFilterClicks(buttons: List<RadioButton>) =
        buttons.forEach { bindFilterClick(it) }

    private fun bindFilterClick(button: RadioButton) =
        button.setOnClickListener(::onFilterClicked)

    private fun onSortClicked(view: View) {
        val sort = sortFromId(view.id)
        viewModel.dispatch(Action.SortSelected(sort))
    }

    private fun onFilterClicked(view: View) {
        val filter = filterFromId(view.id)
        viewModel.dispatch(Action.FilterSelected(filter))
    }

    /**
     * Sends Apply with no sort or filter and isFromApply set to true, so the view model picks the
     * reset values and reports them back through the state flow.
     */
    private fun onResetClick(view: View) {
        dispatchAction(isFromApply = true)
    }

    private fun onApplyClick(view: View) {
        try {
            // An empty radio group reports -1, which falls through to the defaults, so nothing
            // checked gives Sort.relevant and Filter.all.
            val sort = sortFromId(mBinding.radioGroupSort.checkedRadioButtonId)
            val filter = filterFromId(mBinding.radioGroupRefine.checkedRadioButtonId)
            refineListener?.invoke(filter, sort)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs even when reading the choices threw, so the sheet always closes after Apply.
        dismiss()
    }

    private fun onCancelClick(view: View) {
        // Cancelling closes the sheet without calling refineListener, so the caller keeps its
        // previous choices.
        dialog?.cancel()
    }

    private fun getSortButton(sort: Sort): MaterialRadioButton {
        return when (sort) {
            Sort.relevant -> mBinding.radioSortMostRelevant
            Sort.newest -> mBinding.radioSortNew
            Sort.oldest -> mBinding.radioSortOld
            // Sort.none has no button of its own, so enabling or disabling it changes the
            // newest-first button.
            Sort.none -> mBinding.radioSortNew
        }
    }

    private fun getFilterButton(filter: Filter): MaterialRadioButton {
        return when (filter) {
            Filter.all -> mBinding.radioRefineAll
            Filter.by_premium -> mBinding.radioRefinePremium
            Filter.by_online -> mBinding.radioRefineOnline
            Filter.by_phone_verified -> mBinding.radioRefinePhone
            Filter.by_photo -> mBinding.radioRefinePhoto
            Filter.by_filtered_out -> mBinding.radioRefineFilteredOut
        }
    }

    /**
     * The all button's id and any id not listed, including -1, map to Filter.all.
     */
    private fun filterFromId(id: Int) =
        when (id) {
            mBinding.radioRefinePremium.id -> Filter.by_premium
            mBinding.radioRefineOnline.id -> Filter.by_online
            mBinding.radioRefinePhone.id -> Filter.by_phone_verified
            mBinding.radioRefinePhoto.id -> Filter.by_photo
            mBinding.radioRefineFilteredOut.id -> Filter.by_filtered_out
            else -> Filter.all
        }

    /**
     * Any id other than the newest and oldest buttons, including the most-relevant button and -1,
     * gives Sort.relevant.
     */
    private fun sortFromId(id: Int): Sort =
        when (id) {
            mBinding.radioSortNew.id -> Sort.newest
            mBinding.radioSortOld.id -> Sort.oldest
            else -> Sort.relevant
        }

    /**
     * Height of the display in pixels, read from resources each time it is accessed.
     */
    private val screenHeight: Int
        get() = resources.displayMetrics.heightPixels

    /**
     * total and filteredTotal are read from the arguments on every call, so both the opening
     * dispatch and a reset send the counts from create().
     */
    private fun dispatchAction(isFromApply: Boolean, sort: Sort? = null, filter: Filter? = null) {
        viewModel.dispatch(
            Action.Apply(
                total,
                filteredTotal,
                isFromApply,
                sort = sort,
                filter = filter
            )
        )
    }

    /**
     * A missing key, or a name that matches no Filter constant exactly (valueOf is
     * case-sensitive), gives null instead of an exception.
     */
    private val filterArgument: Filter?
        get() = arguments?.takeIf { it.containsKey("filter") }?.getString("filter")?.let {
            try {
                Filter.valueOf(it)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                null
            }
        }

    /**
     * Parses the stored name the same way as filterArgument, giving null when the key is missing
     * or the name is not a Sort constant.
     */
    private val sortArgument: Sort?
        get() = arguments?.takeIf { it.containsKey("sort") }?.getString("sort")?.let {
            try {
                Sort.valueOf(it)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                null
            }
        }

    /**
     * Gives 0 when the arguments or the key are missing.
     */
    val total: Int
        get() = arguments?.getInt("total", 0) ?: 0

    val filteredTotal: Int
        get() = arguments?.getInt("filtered_total", 0) ?: 0

    companion object {

        /**
         * Stores the enum names so that filterArgument and sortArgument can parse them back with
         * valueOf; the keys must match the ones those getters read.
         */
        fun create(
            total: Int,
            filteredTotal: Int,
            filter: Filter,
            sort: Sort
        ): InboxReceivedRefineDialogFragment {
            return InboxReceivedRefineDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt("total", total)
                    putInt("filtered_total", filteredTotal)
                    putString("filter", filter.name)
                    putString("sort", sort.name)
                }
            }
        }
    }
}
