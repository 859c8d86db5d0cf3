/*
 * onCreate stores the instance for getInstance and initializes the dependency graph. A
 * filter-selected flag is kept in memory for the life of the process.
 */
package com.zalvara.android

import android.app.Application
import androidx.work.Configuration
import di.DependencyGraph

class MyApplication : Application(), Configuration.Provider {

    /**
     * Held in memory only, so it is false again after the process restarts.
     */
    private var filterSelected = false

    override fun onCreate() {
        super.onCreate()
        instance = this
        DependencyGraph.init(this)
    }

    /** WorkManager starts on first use with this (the photo uploads). */
    override fun getWorkManagerConfiguration() = Configuration.Builder().build()

    fun setFilterSelected(selected: Boolean) {
        filterSelected = selected
    }

    fun isFilterSelected() = filterSelected

    companion object {
        private lateinit var instance: MyApplication

        /**
         * Throws until onCreate has set the lateinit instance.
         */
        @JvmStatic
        fun getInstance(): MyApplication = instance
    }
}
