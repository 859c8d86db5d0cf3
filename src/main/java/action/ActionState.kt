package action

/** A relationship action done on a profile from its card. */
typealias ActionState = com.zalvara.android.model.relationship.ActionResponse
