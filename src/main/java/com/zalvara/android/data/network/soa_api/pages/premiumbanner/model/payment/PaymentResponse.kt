/*
 * Wraps the order answer; formData is null when the backend sends none.
 */
package com.zalvara.android.data.network.soa_api.pages.premiumbanner.model.payment

/** The backend's answer to a payment order: the order id and the gateway's form data (JSON). */
data class PaymentResponse(val data: Data) {
    data class Data(val orderId: String, val formData: String? = null)
}
