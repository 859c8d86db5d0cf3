/*
 * Defines the requests a card can send to its screen, each a subclass carrying what the screen
 * needs: an action's result, chat or payment parameters, a profile to report, or a profile whose
 * similar profiles to show.
 */
package actions

import com.zalvara.android.data.retrofitwrapper.Resource
import com.zalvara.android.model.relationship.ActionResponse
import com.zalvara.android.ui.matches.revamp.data.ProfileId

/** What a card asks its screen to do. */
abstract class ActionState

class ActionResultState(val resource: Resource<ActionResponse>) : ActionState()

class OpenChatAction(val params: MutableMap<String, Any>) : ActionState()

class PaymentPlansAction(val params: Map<String, String>?) : ActionState()

class ReportMisuseAction(val profileId: String, val params: Map<String, Any>) : ActionState()

class SimilarProfilesAction(val profileId: ProfileId) : ActionState()

/** The names the live-event matches use for opening the chat and the payment plans. */
typealias OpenPrivateChat = OpenChatAction
/**
 * Both aliases name the same classes, so an is check on either name matches the same instances.
 */
typealias OpenPaymentPlans = PaymentPlansAction
