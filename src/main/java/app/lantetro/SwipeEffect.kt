package app.lantetro

import com.zalvara.android.feature.matches_stack.presentation.swipe_matches_onboarding.viewmodel.Direction

/** Scrolls the stack to [item]'s card, swiping or bringing back cards on the [direction] side. */
data class SwipeEffect(val item: ProfileImageItem, val direction: Direction) : ViewEffect()

/** The tutorial is over: its host takes it away. */
object DemoFinishedEvent : ViewEffect()
