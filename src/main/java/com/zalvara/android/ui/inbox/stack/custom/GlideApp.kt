/*
 * Forwards image requests to Glide.with for a context or a fragment. The alias keeps callers on
 * the names of Glide's generated API.
 */
package com.zalvara.android.ui.inbox.stack.custom

import android.content.Context
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/** The app's Glide requests under the names of Glide's generated API. */
typealias GlideRequests = RequestManager

object GlideApp {
    /**
     * JvmStatic lets Java callers write GlideApp.with without going through INSTANCE.
     */
    @JvmStatic
    fun with(context: Context): GlideRequests = Glide.with(context)

    @JvmStatic
    fun with(fragment: Fragment): GlideRequests = Glide.with(fragment)
}
