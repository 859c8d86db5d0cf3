/*
 * Actions the call-log screen sends to its view model: connect, mark viewed, load an event's log,
 * dismiss or close.
 */
package zalvara.calllog

sealed class CallLogAction {
    data class RegisterConnect(val profileId: String) : CallLogAction()
    data class MarkAsViewed(val profileId: String) : CallLogAction()
    data class ActionStart(
        val eventId: Int,
        val feedbackUrl: String?,
        val eventStatus: String,
        val invitationStatus: String
    ) : CallLogAction()
    object Dismiss : CallLogAction()
    object Close : CallLogAction()
}
