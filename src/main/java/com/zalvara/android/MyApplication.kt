package com.zalvara.android

import android.app.Application
import di.DependencyGraph

class MyApplication : Application() {

    private var filterSelected = false

    override fun onCreate() {
        super.onCreate()
        instance = this
        DependencyGraph.init(this)
    }

    fun setFilterSelected(selected: Boolean) {
        filterSelected = selected
    }

    fun isFilterSelected() = filterSelected

    companion object {
        private lateinit var instance: MyApplication

        @JvmStatic
        fun getInstance(): MyApplication = instance

        @JvmStatic
        fun l(): MyApplication = instance
    }
}
