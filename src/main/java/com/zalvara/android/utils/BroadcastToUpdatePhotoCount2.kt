/*
 * Wraps one LocalBroadcastManager for the PHOTO_COUNT action, so the sender and listeners stay
 * inside this process.
 */
package com.zalvara.android.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/** In-app broadcast of the member's photo count after an upload. */
class BroadcastToUpdatePhotoCount2(context: Context) {
    private val manager = LocalBroadcastManager.getInstance(context)

    /**
     * Detach with the same receiver instance that was attached, or it stays registered.
     */
    fun attachListener(receiver: BroadcastReceiver) = manager.registerReceiver(receiver, IntentFilter(ACTION))

    fun detachListener(receiver: BroadcastReceiver) = manager.unregisterReceiver(receiver)

    /**
     * Listeners read the two counts from the extras uploaded and total.
     */
    fun sendBroadcast(uploaded: Int, total: Int) =
        manager.sendBroadcast(Intent(ACTION).putExtra("uploaded", uploaded).putExtra("total", total))

    companion object {
        const val ACTION = "com.zalvara.android.PHOTO_COUNT"
    }
}
