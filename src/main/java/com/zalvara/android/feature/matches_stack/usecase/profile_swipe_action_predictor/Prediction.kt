package com.zalvara.android.feature.matches_stack.usecase.profile_swipe_action_predictor

/** What a swipe means for the member's relationship with the profile. */
enum class Prediction { Ignore, Connect, Accept, JustJoinUpgradeToConnect, UnHide }

/** The way the member swiped. */
enum class Intention { Positive, Negative }
