/*
 * Reports photo upload progress through a single low-importance notification. It creates its
 * channel when constructed. Every state (start, each photo, done, failed) reposts the same ID, so
 * each call replaces the previous notification instead of adding one.
 */
package e10

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import bc0.UploadNotifier

/** The upload's progress as a notification. */
class NotificationUploadNotifier(private val context: Context) : UploadNotifier {

    /**
     * Creating a channel that already exists does not duplicate it, so building several notifiers
     * is harmless.
     */
    private val manager = context.getSystemService(NotificationManager::class.java).apply {
        createNotificationChannel(NotificationChannel(CHANNEL, "Photo uploads", NotificationManager.IMPORTANCE_LOW))
    }

    override fun start() = show("Uploading photos", 0, 0)

    override fun update(current: Int, total: Int) = show("Uploading photo $current of $total", current, total)

    override fun finish() = show("Photos uploaded", 0, 0)

    override fun fail() = show("Photo upload failed", 0, 0)

    /**
     * A maximum of 0 shows no progress bar, which is why start, finish and fail pass 0, 0. For
     * example, update(2, 5) shows "Uploading photo 2 of 5" with the bar at two fifths.
     */
    private fun show(text: String, current: Int, total: Int) = manager.notify(
        ID, NotificationCompat.Builder(context, CHANNEL).setSmallIcon(android.R.drawable.stat_sys_upload)
            .setContentTitle(text).setProgress(total, current, false).build()
    )

    companion object {
        const val CHANNEL = "photo_upload"
        const val ID = 7001
    }
}
