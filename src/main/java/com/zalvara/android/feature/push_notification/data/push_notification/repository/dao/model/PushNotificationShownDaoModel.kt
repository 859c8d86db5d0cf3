package com.zalvara.android.feature.push_notification.data.push_notification.repository.dao.model

/** A push notification that was shown, stored under its id and key. */
data class PushNotificationShownDaoModel(val id: Long, val key: String)
