/*
 * Offers a factory that builds a new fragment on every call; nothing is kept or reused.
 */
package com.zalvara.android.ui.inbox.received.switcher

import androidx.fragment.app.Fragment

/** The received inbox; its own code is not in this code base. */
class SwitcherListingStackFragment : Fragment() {
    companion object {
        fun getInstance() = SwitcherListingStackFragment()
    }
}
