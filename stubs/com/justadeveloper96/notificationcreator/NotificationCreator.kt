// Stand-in for the maker's notification library (com.justadeveloper96.notificationcreator), which no
// registry serves: posts a local notification for a payload on the payload's channel.
package com.justadeveloper96.notificationcreator

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import g00.NotificationPayload

open class NotificationCreator {
    fun createNotification(payload: NotificationPayload, context: Context) {
        if (!payload.create_notification) return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = payload.channel_name.lowercase().replace(' ', '_')
        if (Build.VERSION.SDK_INT >= 26) manager.createNotificationChannel(
            NotificationChannel(channel, payload.channel_name, NotificationManager.IMPORTANCE_DEFAULT).apply { description = payload.channel_description })
        val notification = NotificationCompat.Builder(context, channel).setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle(payload.title).setContentText(payload.body).setAutoCancel(true)
            .setNumber(payload.badge_count.toIntOrNull() ?: 0)
            .addExtras(bundleOf("deeplink" to payload.deeplink, *payload.extra.toList().toTypedArray())).build()
        manager.notify(payload.notificationId, notification)
    }
}

/** The app's shared notification creator. */
class NotificationCreatorPool : NotificationCreator()
