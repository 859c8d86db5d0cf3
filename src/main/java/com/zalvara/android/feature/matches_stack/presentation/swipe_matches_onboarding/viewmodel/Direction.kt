package com.zalvara.android.feature.matches_stack.presentation.swipe_matches_onboarding.viewmodel

/** The way a tutorial card is sent: Positive to the right, Negative to the left. */
enum class Direction { Positive, Negative }
