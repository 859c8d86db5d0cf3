/*
 * Maps each profile list type to its string resource and resolves it with the given context. Types
 * without their own branch, including the matches list itself, fall back to the matches title.
 */
package title

import android.content.Context
import com.odiashaadi.android.R
import com.zalvara.android.ui.profile.detail.data.ProfileTypeConstants

/** The tab title of each profile list. */
class TitleMapper(private val context: Context) {
    /**
     * The when picks a resource id and getString resolves it once. A new list type without a
     * branch here quietly shows the matches title, because else catches it.
     */
    fun getTitle(type: ProfileTypeConstants): String = context.getString(
        when (type) {
            ProfileTypeConstants.recently_joined -> R.string.title_recently_joined
            ProfileTypeConstants.daily_recommendations -> R.string.title_daily_recommendations
            ProfileTypeConstants.near_me -> R.string.title_near_me
            ProfileTypeConstants.shortlisted -> R.string.title_shortlisted
            ProfileTypeConstants.received_inbox -> R.string.title_received_inbox
            ProfileTypeConstants.accepted_inbox -> R.string.title_accepted_inbox
            ProfileTypeConstants.sent_inbox -> R.string.title_sent_inbox
            ProfileTypeConstants.inbox_phone_book -> R.string.title_inbox_phone_book
            ProfileTypeConstants.request_inbox -> R.string.title_request_inbox
            ProfileTypeConstants.expired_inbox -> R.string.title_expired_inbox
            ProfileTypeConstants.deleted_inbox -> R.string.title_deleted_inbox
            else -> R.string.title_matches
        }
    )
}
