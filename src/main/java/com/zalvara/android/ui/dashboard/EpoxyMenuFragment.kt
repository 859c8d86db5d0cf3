/*
 * Holds one process-wide mutable flag in the companion, shared by every instance and readable
 * without a fragment.
 */
package com.zalvara.android.ui.dashboard

import androidx.fragment.app.Fragment

/** The member's menu; its own code is not in this code base. */
class EpoxyMenuFragment : Fragment() {
    companion object {
        /** Whether the menu reloads the member's photos when it shows next. */
        var shouldRefreshPhotos = false
    }
}
