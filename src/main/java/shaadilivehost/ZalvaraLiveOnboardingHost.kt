/*
 * Callback contracts for the live onboarding: one supplies the event's start time, the other takes
 * its signals.
 */
package shaadilivehost

import kotlinx.coroutines.flow.Flow

/** A parent that knows when its event starts (epoch ms). */
interface EventStartTimeProvider {
    fun eventStartTimeFlow(): Flow<Long?>?
}

/** A parent of the onboarding list: the countdown's end, back, and closing it. */
interface ZalvaraLiveOnboardingHost {
    fun onCountdownFinished()
    fun onBackPress()
    fun closeOnboarding()
}
