package com.zalvara.android.feature.matches_stack.presentation.stack_connected_list_bottomsheet.fragment

import androidx.fragment.app.Fragment

/** The list of profiles connected to from the stack, in its bottom sheet; its own code is not in this code base. */
class StackConnectedListBottomsheet : Fragment() {
    companion object {
        fun newInstance() = StackConnectedListBottomsheet()
    }
}
