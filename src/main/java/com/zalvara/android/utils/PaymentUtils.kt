/*
 * Copies the journey's params into a new HashMap, so the caller can add keys without changing the
 * journey.
 */
package com.zalvara.android.utils

import journey.EventJourney

object PaymentUtils {
    /** Where the member came to the payment plans from, for the plans screen. */
    fun getPaymentReferralModel(eventJourney: EventJourney): HashMap<String, String> = HashMap(eventJourney.params)
}
