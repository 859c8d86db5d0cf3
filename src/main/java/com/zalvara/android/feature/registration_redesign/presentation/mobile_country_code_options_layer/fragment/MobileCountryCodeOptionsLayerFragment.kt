/*
 * Shows a full-height bottom sheet of selectable country code options that can be filtered by
 * search, and returns the chosen value to the caller as a fragment result. The view model is built
 * lazily from an injected provider, so injection in onCreate has to run before onViewCreated first
 * reaches the view model through the connector or the search listener. Search text goes to the
 * view model as intents. The adapter's items come both from rendered state and from the view
 * model's selections flow. Tapping an item posts the result and dismisses the sheet, which clears
 * a companion flag that blocks showing a second sheet.
 */
package com.zalvara.android.feature.registration_redesign.presentation.mobile_country_code_options_layer.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalvara.kmm.helpers.view.FlowVMConnector
import com.zalvara.kmm.lookup_data.data.lookup.repository.model.Selection
import com.odiashaadi.android.R

import adapters.SelectionAdapter
import countrycode.CountryCodeEvent
import countrycode.CountryCodeIntent
import countrycode.CountryCodeState
import countrycode.CountryCodeViewModel
import databinding.MobileCountryCodeOptionsLayerBinding
import delegates.SelectionDelegate
import delegates.SelectionDiffer
import di.DependencyGraph
import injection.ViewModelProviderHolder
import logging.Logger
import mvi.MviView
import viewmodel.ViewModelFactory

import javax.inject.Inject

import kotlinx.coroutines.flow.collect

class MobileCountryCodeOptionsLayerFragment :
    BottomSheetDialogFragment(),
    MviView<CountryCodeState, CountryCodeEvent> {
    /**
     * Read only inside the lazy viewModel factory, so it must be injected before the view model is
     * first accessed.
     */
    @Inject
    lateinit var viewModelProvider: ViewModelProviderHolder<CountryCodeViewModel>
    private lateinit var binding: MobileCountryCodeOptionsLayerBinding

    /**
     * ViewModelProvider stores the instance in this fragment's ViewModelStore, so the factory is
     * only asked for a new one when none is stored yet.
     */
    private val viewModel: CountryCodeViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory {
            viewModelProvider.get()
        }).get(CountryCodeViewModel::class.java)
    }

    /**
     * Passes this fragment as the MviView together with the view model; it is created on first use
     * in connectViewModel.
     */
    private val connector: FlowVMConnector<CountryCodeState, CountryCodeEvent> by lazy {
        FlowVMConnector(this, viewModel)
    }

    /**
     * Uses a single delegate, and every item tap is routed to onSelection.
     */
    private val adapter: SelectionAdapter<Selection> by lazy {
        SelectionAdapter(
            SelectionDiffer.instance(),
            (listOf(SelectionDelegate.create<Selection>(::onSelection)))
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to be called before the dialog is created, which is why it runs in
        // onCreate.
        setStyle(STYLE_NO_TITLE, R.style.DigitalIdBottomSheetTheme)
        injectDependencies()
    }

    private fun injectDependencies() {
        DependencyGraph.get().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MobileCountryCodeOptionsLayerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        connectViewModel()
    }

    private fun setupBottomSheet() {
        // If the dialog has no design_bottom_sheet container, the sheet is left at its default
        // size and behaviour.
        val layout = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (layout != null) {
            val layoutParams = layout.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            val bottomSheetBehavior: BottomSheetBehavior<FrameLayout> =
                BottomSheetBehavior.from(layout)
            // Peek height is set to the full display height in pixels, for example 2400 on a
            // 2400-pixel-tall screen.
            bottomSheetBehavior.peekHeight = resources.displayMetrics.heightPixels
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Dragging the full-height sheet down to its collapsed state closes it
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
    }

    private fun connectViewModel() {
        connector.connect(lifecycleScope)
    }

    private fun onSelection(selection: Selection) {
        // The request key and the result key are plain strings, so the parent's result listener
        // must use exactly the same strings to receive selection.value.
        setFragmentResult(
            "country_code_layer_request_key",
            bundleOf("country_code_layer_result_key" to selection.value)
        )
        // Dismissing here also triggers onDismiss, which resets the show guard.
        dismiss()
    }

    private fun setupView() {
        setupBottomSheet()
        binding.title = "country code"
        binding.subtitle = "country name/code"
        binding.countryList.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            ).apply {
                setDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.divider_recycler_view_custom_2
                    )!!
                )
            }
        )
        binding.countryList.adapter = adapter
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // A null query sends nothing. A submitted query is sent as Search with the flag
                // set to true.
                query?.let { CountryCodeIntent.Search(it, true) }?.let(viewModel::send)
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Every non-null text change is sent, including an empty string after the field is
                // cleared.
                newText?.let { CountryCodeIntent.QueryChanged(it) }?.let(viewModel::send)
                return true
            }
        })
        // launchWhenStarted suspends collection while the fragment is below STARTED. Because
        // render also sets items on the same adapter, whichever source writes last decides what
        // the list shows.
        lifecycleScope.launchWhenStarted {
            viewModel.selections.collect { items ->
                adapter.setItems(items)
            }
        }
        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Replaces the whole adapter list with state.items on each rendered state.
     */
    override fun render(state: CountryCodeState) {
        Logger.log("render: $state")
        adapter.setItems(state.items)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Cleared before super so that a later show call can open the sheet again.
        isShowing = false
        super.onDismiss(dialog)
    }

    override fun onEvent(event: CountryCodeEvent) {
        Logger.log("event: $event")
    }

    companion object {
        /**
         * Flag to prevent show() from being called more than once
         */
        private var isShowing: Boolean = false

        /**
         * A new fragment is created on every call, but it is only shown when no sheet is marked as
         * showing; otherwise it is discarded.
         */
        fun show(fragmentManager: FragmentManager) {
            val bottomSheetFragment = MobileCountryCodeOptionsLayerFragment()
            if (!isShowing) {
                isShowing = true
                bottomSheetFragment.show(fragmentManager, "layer_mobile_country_code")
            }
        }
    }
}
