/*
 * Holds a listing's banners as LiveData that starts empty; callers observe it by invoking the
 * repo, and a reset uses setValue, so it must be called on the main thread.
 */
package com.zalvara.android.ui.matches.revamp.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import items.ListItem

/** The banners a listing shows among its profiles. */
class BannerRepo {
    private val banners = MutableLiveData<List<ListItem>>(emptyList())

    fun resetBanners() = banners.setValue(emptyList())

    operator fun invoke(): LiveData<List<ListItem>> = banners
}
