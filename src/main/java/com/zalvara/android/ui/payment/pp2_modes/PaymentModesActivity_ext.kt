/*
 * Turns an order summary into payment parameters: the product code, the discount code under both
 * the discount and offer keys, and each selected add-on's product code.
 */
package com.zalvara.android.ui.payment.pp2_modes

import com.zalvara.android.ui.payment.order_summary.OrderSummaryDetails

internal fun PaymentModesActivity.toPaymentParams(orderSummaryDetails: OrderSummaryDetails): Map<String, Any?> {
    return mapOf(
        "product_code" to orderSummaryDetails.membershipProductCode,
        "discount_code" to orderSummaryDetails.discountCode,
        "offer_code" to orderSummaryDetails.discountCode,
        "addon_products" to orderSummaryDetails.selectedAddons.map { it.addonProductCode }
    )
}
