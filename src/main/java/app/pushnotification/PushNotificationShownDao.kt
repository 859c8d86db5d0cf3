/*
 * Declares storage operations for shown push notification records: saving, deleting by numeric id
 * and finding by String key.
 */
package app.pushnotification

import com.zalvara.android.feature.push_notification.data.push_notification.repository.dao.model.PushNotificationShownDaoModel

/**
 * Data access object for PushNotificationShown
 */
interface PushNotificationShownDao {

    fun save(pushNotificationShownDaoModel: PushNotificationShownDaoModel)

    fun deleteById(id: Long)

    /**
     * The nullable return means callers must handle a key with no record.
     */
    fun findByKey(key: String):  PushNotificationShownDaoModel?
}
