/*
 * Callback through which onboarding rows pass an OnboardingIntent up to their parent.
 */
package intenthandler

import onboarding.OnboardingIntent

/** A parent that acts on what its onboarding list's rows ask. */
interface OnboardingIntentHandler {
    fun handleIntent(intent: OnboardingIntent)
}
