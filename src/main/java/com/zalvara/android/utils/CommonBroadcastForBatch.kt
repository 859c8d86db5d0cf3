/*
 * Sends the BATCH action in-process; the add_photo flag is set first and then sent.
 */
package com.zalvara.android.utils

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/** In-app broadcast of what changed in the member's profile, for the screens that show it. */
class CommonBroadcastForBatch(private val context: Context) {
    /**
     * Kept until set again, so each later send repeats the last value; false until setAddPhoto is
     * called.
     */
    private var addPhoto = false

    fun setAddPhoto(added: Boolean) {
        addPhoto = added
    }

    fun sendBroadcast() = LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(ACTION).putExtra("add_photo", addPhoto))

    companion object {
        const val ACTION = "com.zalvara.android.BATCH"
    }
}
