package com.zalvara.android.feature.matches_stack.presentation.undo_feature

/** The direction of a swipe that waits in the undo window. */
enum class PendingAction { Positive, Negative }
