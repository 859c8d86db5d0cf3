package com.zalvara.android.model

/** Where a visit to the payment plans came from, for its tracking. */
data class PaymentReferralModel(val source: String, val referral: String, val pageSource: String, val clickAction: String)
