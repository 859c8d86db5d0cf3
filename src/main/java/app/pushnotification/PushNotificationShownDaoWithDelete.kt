/*
 * Adds a deleteAll operation on top of the inherited save, delete-by-id and find-by-key calls.
 */
package app.pushnotification

interface PushNotificationShownDaoWithDelete : PushNotificationShownDao{
    fun deleteAll()
}
