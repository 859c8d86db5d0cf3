package com.zalvara.android.ui.complete_your_profile.search.models

/** One value of a profile field: its text and, for a listed value, its id. */
data class Search(val data: String?, val id: String? = null)
