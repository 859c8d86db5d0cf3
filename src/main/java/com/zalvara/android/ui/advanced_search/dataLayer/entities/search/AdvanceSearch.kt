package com.zalvara.android.ui.advanced_search.dataLayer.entities.search

/** Search criteria of an advanced search. */
data class AdvanceSearch(val params: Map<String, Any> = emptyMap())
