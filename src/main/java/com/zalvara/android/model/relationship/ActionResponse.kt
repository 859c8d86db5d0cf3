/*
 * Pairs a relationship action with the profile it acted on and an optional message.
 */
package com.zalvara.android.model.relationship

/** The outcome of a relationship action on a profile. */
data class ActionResponse(val actions: ACTIONS, val profileId: String, val message: String? = null)

enum class ACTIONS { CONNECT, ACCEPT, DECLINE, CANCEL, BLOCK }
