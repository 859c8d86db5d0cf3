package payment

/** What a payment carries. */
class PaymentData {
    /** The details of the order being paid. */
    abstract class OrderDetailsBase
}
