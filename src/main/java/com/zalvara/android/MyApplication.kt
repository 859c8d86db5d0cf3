package com.zalvara.android

import android.app.Application

class MyApplication : Application() {

    private var filterSelected = false

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    fun setFilterSelected(selected: Boolean) {
        filterSelected = selected
    }

    companion object {
        private lateinit var instance: MyApplication

        @JvmStatic
        fun getInstance(): MyApplication = instance

        @JvmStatic
        fun l(): MyApplication = instance
    }
}
