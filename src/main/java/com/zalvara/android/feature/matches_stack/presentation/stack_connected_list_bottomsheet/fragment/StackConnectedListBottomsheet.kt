/*
 * Lists the display names of the shared view model's connected profiles, one name per line, in a
 * padded TextView. The view model is owned by the parent fragment, which must be a SheetHost or
 * the cast throws. Names are rebuilt when the view is created and on every sheet state change, but
 * not while the sheet slides.
 */
package com.zalvara.android.feature.matches_stack.presentation.stack_connected_list_bottomsheet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.matches.swipecontainer.SwipeMatchesContainerViewModel
import bottomsheet.SheetChild
import bottomsheet.SheetHost

/** The list of profiles connected to from the stack, in its bottom sheet: their names, latest last; the sheet can be dragged up once it is there. */
class StackConnectedListBottomsheet : Fragment(), SheetChild {
    private val viewModel by viewModels<SwipeMatchesContainerViewModel>({ requireParentFragment() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { setPadding(32, 32, 32, 32) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (parentFragment as SheetHost).allowBottomSheetDrag()
        showNames()
    }

    override fun onSheetStateChanged(newState: Int) = showNames()

    override fun onSheetSlide(slideOffset: Float) {}

    private fun showNames() {
        (view as? TextView)?.text = viewModel.connectRepo.all.joinToString("\n") { viewModel.profileDetailRepo.getProfile(it.id).basic.displayName }
    }

    companion object {
        fun newInstance() = StackConnectedListBottomsheet()
    }
}
