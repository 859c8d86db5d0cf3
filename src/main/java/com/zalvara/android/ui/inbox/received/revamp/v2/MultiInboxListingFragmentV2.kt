/*
 * Declares the header mode of the listing fragment; appbar is its only value.
 */
package com.zalvara.android.ui.inbox.received.revamp.v2

import androidx.fragment.app.Fragment

/** The accepted, sent, expired and deleted inboxes; its own code is not in this code base. */
class MultiInboxListingFragmentV2 : Fragment() {
    enum class InboxListingHeaderMode { appbar }
}
