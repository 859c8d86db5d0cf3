package actions

/** What a card asks its screen to open. */
sealed class ActionState

data class OpenPrivateChat(val params: Map<String, Any>) : ActionState()

data class OpenPaymentPlans(val params: Map<String, String>?) : ActionState()
