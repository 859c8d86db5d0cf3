package action

/** An action a card asks its screen to carry out on a profile, e.g. a menu option. */
data class ParentAction(val profileId: String, val actionType: String)
