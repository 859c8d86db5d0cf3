package com.zalvara.android.ui.advanced_search.presentationLayer.ui

import androidx.fragment.app.Fragment

/** The screen of the search tab; its own code is not in this code base. */
class AdvancedSearchFragment : Fragment()
