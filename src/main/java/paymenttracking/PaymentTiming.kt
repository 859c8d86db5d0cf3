/*
 * Collects timing events of the payment screens in one process-wide tracker, in the order they are
 * tracked.
 */
package paymenttracking

import com.zalvara.android.ui.payment.pptracking.PPEventType

/** The stages of the payment screens whose timing is measured. */
enum class PaymentTimingStage { PtpScreenCreated, PtpScreenRendered }

sealed class PaymentTimingEvent {
    data class Timing(val stage: PaymentTimingStage, val type: PPEventType) : PaymentTimingEvent()
}

/** Keeps the timings of the payment screens, to be sent with the payment's tracking. */
class PaymentTimingTracker {
    /**
     * Public, and nothing in this class empties it, so it keeps growing while the process lives.
     */
    val events = mutableListOf<PaymentTimingEvent>()

    fun track(event: PaymentTimingEvent) {
        events += event
    }
}

class PaymentTimingTrackerProvider private constructor() {
    private val tracker = PaymentTimingTracker()

    fun getTracker() = tracker

    companion object {
        private val instance = PaymentTimingTrackerProvider()

        @JvmStatic
        fun getInstance() = instance
    }
}
