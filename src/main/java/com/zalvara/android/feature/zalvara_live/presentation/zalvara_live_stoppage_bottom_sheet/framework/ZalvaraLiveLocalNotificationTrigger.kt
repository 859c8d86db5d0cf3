/*
 * Posts local notifications for the Zalvara Live stoppage flow. Registered as a lifecycle
 * observer, it reacts to ON_STOP by launching a coroutine in the activity's lifecycleScope. That
 * coroutine asks the view model for the notification type and posts either the FYI or the JoinNow
 * pre-stoppage notification. After posting, it removes itself from the process lifecycle so the
 * notification fires once. The public show methods post confirmation and opt-out notifications
 * straight away. Every notification is a copy of one shared base payload with its own title, body
 * and source extra. The activity reference is nullable, and once detachActivity clears it every
 * method returns without posting.
 */
package com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_stoppage_bottom_sheet.framework

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.justadeveloper96.notificationcreator.NotificationCreator
import com.odiashaadi.android.R
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_stoppage_bottom_sheet.viewmodel.ZalvaraLiveNotificationSource
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_stoppage_bottom_sheet.viewmodel.ZalvaraLiveNotificationType
import com.zalvara.android.ui.main.PromoPageController

import g00.NotificationPayload

import gx.ZalvaraLiveStoppageViewModel

import kotlinx.coroutines.launch

class ZalvaraLiveLocalNotificationTrigger(
    private var activity: FragmentActivity?,
    private val zalvaraLiveStoppageViewmodel: ZalvaraLiveStoppageViewModel,
    private val creatorPool: NotificationCreator
) : LifecycleEventObserver {

    /**
     * Builds the base notification that all SL RAT stoppage notifications share.
     */
    private fun buildBaseNotification(): NotificationPayload {
        // Deeplink, tracking id, channel, badge and the create flag are fixed here. Callers change
        // only title, body and extra through copy.
        return NotificationPayload(
            deeplink = "${PromoPageController.LANDING_SCREEN.zalvara_live_rat_stoppage.name}",
            notification_type = "message",
            tracking_id = "SLRT",
            channel_name = "Zalvara Live Invitation Notification",
            channel_description = "Zalvara Live Invitation Notification",
            badge_count = "1",
            create_notification = true
        )
    }

    private fun notifyFyiPreStoppage() {
        // When the activity is already detached this returns before removeObserver, so the
        // observer stays registered.
        val act = activity ?: return
        // assignNotificationId runs on the copied payload before creatorPool receives it, with the
        // activity as context.
        buildBaseNotification().copy(
            title = act.getText(R.string.zalvara_live_stoppage_fyi_title).toString(),
            body = act.getString(R.string.zalvara_live_stoppage_fyi_message),
            extra = mapOf(
                "sl_notification_source" to ZalvaraLiveNotificationSource.FYI_PRE_STOPPAGE.value
            )
        ).apply { assignNotificationId() }.also { creatorPool.createNotification(it, act) }
        // Removing only after a successful post means later ON_STOP events no longer ask for a
        // type or post anything.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
    }

    private fun notifyJoinNowPreStoppage() {
        val act = activity ?: return
        buildBaseNotification().copy(
            title = act.getText(R.string.zalvara_live_stoppage_join_now_title).toString(),
            body = act.getString(R.string.zalvara_live_stoppage_join_now_message),
            extra = mapOf(
                "sl_notification_source" to ZalvaraLiveNotificationSource.JOIN_NOW_PRE_STOPPAGE.value
            )
        ).apply { assignNotificationId() }.also { creatorPool.createNotification(it, act) }
        // Same one-shot removal as the FYI path, reached only after the JoinNow notification is
        // posted.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
    }

    /**
     * Triggered on ON_STOP. Asks the view model for the [ZalvaraLiveNotificationType]
     * and shows the matching notification variant.
     */
    private fun triggerNotification() {
        val act = activity ?: return
        // The lookup runs in the activity's lifecycleScope, so it is cancelled if the activity is
        // destroyed before the type arrives.
        act.lifecycleScope.launch {
            // Any other type posts nothing and leaves the observer registered, so the next ON_STOP
            // asks the view model again.
            when (zalvaraLiveStoppageViewmodel.getNotificationType()) {
                ZalvaraLiveNotificationType.FYI -> notifyFyiPreStoppage()
                ZalvaraLiveNotificationType.JoinNow -> notifyJoinNowPreStoppage()
                else -> { /* no-op */ }
            }
        }
    }

    /**
     * Only ON_STOP does anything. Every other lifecycle event is ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> {
                triggerNotification()
            }

            else -> {}
        }
    }

    /**
     * Releases the Activity reference.
     */
    fun detachActivity() {
        // Once this runs, every notify and show method returns at its null check without building
        // a payload.
        activity = null
    }

    /**
     * User opted into the FYI bottom sheet.
     */
    fun showFyiConfirmation() {
        val act = activity ?: return
        // Unlike the pre-stoppage notifications, the opt-in and opt-out notifications do not touch
        // the observer registration.
        buildBaseNotification().copy(
            title = act.getText(R.string.zalvara_live_stoppage_fyi_confirmation_title).toString(),
            body = act.getString(R.string.zalvara_live_stoppage_fyi_confirmation_message),
            extra = mapOf(
                "sl_notification_source" to ZalvaraLiveNotificationSource.FYI_OPT_IN_CLICK.value
            )
        ).apply { assignNotificationId() }.also { creatorPool.createNotification(it, act) }
    }

    /**
     * User opted out of FYI.
     */
    fun showFyiNotInterested() {
        val act = activity ?: return
        buildBaseNotification().copy(
            title = act.getText(R.string.zalvara_live_stoppage_fyi_not_interested_title).toString(),
            body = act.getString(R.string.zalvara_live_stoppage_fyi_not_interested_message),
            extra = mapOf(
                "sl_notification_source" to ZalvaraLiveNotificationSource.FYI_OPT_OUT_CLICK.value
            )
        ).apply { assignNotificationId() }.also { creatorPool.createNotification(it, act) }
    }

    /**
     * User opted out of JoinNow.
     */
    fun showJoinNowNotInterested() {
        val act = activity ?: return
        buildBaseNotification().copy(
            title = act.getText(R.string.zalvara_live_stoppage_fyi_not_interested_title).toString(),
            body = act.getString(R.string.zalvara_live_stoppage_join_now_not_interested_message),
            extra = mapOf(
                "sl_notification_source" to ZalvaraLiveNotificationSource.JOIN_NOW_OPT_OUT_CLICK.value
            )
        ).apply { assignNotificationId() }.also { creatorPool.createNotification(it, act) }
    }

}
