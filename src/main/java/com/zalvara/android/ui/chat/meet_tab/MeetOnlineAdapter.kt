/*
 * Builds one AsyncDifferConfig for any item type, using plain equality for both the identity check
 * and the content check.
 */
package com.zalvara.android.ui.chat.meet_tab

import android.annotation.SuppressLint
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil

/** The meet tab's list adapter (its own code is not here): the diff config its lists share. */
object MeetOnlineAdapter {
    object FilterDiffUtilConfig {
        /** Items are the same when equal; the diff runs on the calling thread. */
        fun <T : Any> create(): AsyncDifferConfig<T> = AsyncDifferConfig.Builder(object : DiffUtil.ItemCallback<T>() {
            // Because identity is equality, an edited item counts as one item removed and a new
            // one inserted, never as an item changed in place.
            override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
        }).setBackgroundThreadExecutor(Runnable::run).build()
    }
}
