package com.zalvara.android.ui.inbox.request

import androidx.fragment.app.Fragment

/** The screen of the request inbox; its own code is not in this code base. */
class RequestInboxFragment : Fragment()
