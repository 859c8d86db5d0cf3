/*
 * Holds only the seven contact states, with no fields or methods attached to them.
 */
package com.zalvara.android.model.relationship

/** A profile's contact status with the member ("profile_contacted": the profile wrote first). */
enum class RelationshipStatus {
    MEMBER_CONTACTED_TODAY, MEMBER_CONTACTED, MEMBER_BLOCKED, PROFILE_CONTACTED, MEMBER_FILTERED_CONTACTED,
    PROFILE_HIDDEN, PROFILE_BLOCKED
}
