package com.zalvara.android.feature.phone_verify_gamification.usecase

/** The member's profile-activation status: the counter shows while it can, and goes when complete. */
enum class MalePaStatus { NOT_ELIGIBLE, CAN_SHOW_COUNTER, COMPLETE }
