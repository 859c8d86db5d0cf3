package com.zalvara.android.ui.payment.pp2_modes

/** A card the member pays with. */
data class CardDetailsModel(val cardNumber: String, val cardExpMonth: String, val cardExpYear: String, val cardSecurityCode: String)
