package com.zalvara.android.ui.payment.pp2_modes.net_banking

/** A bank the member pays through by net banking. */
data class BankDetailsModel(val bankCode: String, val paymentMethod: String)
