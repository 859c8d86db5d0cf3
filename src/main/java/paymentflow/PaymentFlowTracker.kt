/*
 * Sends each payment flow to the tracker as a flat map; a missing currency is sent as an empty
 * string.
 */
package paymentflow

import tracking.TrackerManager

/** A payment flow shown to the member: where it came from and in which currency. */
data class PaymentFlowEvent(val source: String, val currency: String?)

class PaymentFlowTracker(private val trackerManager: TrackerManager) {
    fun trackPaymentFlow(event: PaymentFlowEvent) {
        trackerManager.track(mapOf("event_type" to "payment_flow", "source" to event.source, "currency" to event.currency.orEmpty()))
    }
}
