package com.zalvara.android.ui.matches.revamp.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import items.ListItem

/** The banners a listing shows among its profiles. */
class BannerRepo {
    private val banners = MutableLiveData<List<ListItem>>(emptyList())

    fun resetBanners() = banners.setValue(emptyList())

    fun show(items: List<ListItem>) = banners.postValue(items)

    operator fun invoke(): LiveData<List<ListItem>> = banners
}
