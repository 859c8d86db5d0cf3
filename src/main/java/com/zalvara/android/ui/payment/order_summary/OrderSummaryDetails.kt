/*
 * Carries an order's membership code, discount, payment source, pricing text and selected add-ons
 * as a Parcelable subtype of PaymentData.OrderDetailsBase, so it can be placed in a Bundle or an
 * Intent.
 */
package com.zalvara.android.ui.payment.order_summary

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import payment.PaymentData

@Parcelize
data class OrderSummaryDetails(
    val membershipProductCode: String,
    val discountCode: String,
    val paymentSource: String,
    val refundToolTip: String?,
    val layerColor: String?,
    val formattedTotalAmount: String,
    val zalvaraCaresAmount: String?,
    val profileBoosterAmount: String?,
    val isZalvaraCaresSelected: Boolean,
    val isProfileBoosterSelected: Boolean,
    val selectedAddons: List<SelectedAddons>,
) : PaymentData.OrderDetailsBase(), Parcelable {

    @Parcelize
    data class SelectedAddons(
        val addonProductCode: String,
        val info: String,
        val toolTip: String,
        val price: String,
        val amount: Int
    ) : Parcelable
}
