/*
 * Picks the text to show for an action's result, taken from the message of the result object.
 */
package actionmessages

import com.zalvara.android.model.relationship.ActionResponse
import com.zalvara.android.repo.profile.ActionMessage

/** The text shown for the result of an action on a profile. */
class ProfileActionMessages {
    /**
     * Any other type, null included, gives an empty string, and so does an ActionResponse whose
     * message is null.
     */
    fun getMessage(result: Any?): String = when (result) {
        is ActionMessage -> result.message
        is ActionResponse -> result.message ?: ""
        else -> ""
    }
}
