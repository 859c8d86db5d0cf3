package com.zalvara.android.repo.profile.data

/** One or more loaded pages of a list; hasMore tells whether a next page exists. */
data class PaginatedList<T>(val data: List<T>?, val page: Int = 1, val hasMore: Boolean = false)
