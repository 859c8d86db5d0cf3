package com.zalvara.android.ui.payment.pp2_modes.hypersdk

/** A UPI payment: by an app (intent) or a VPA (collect), optionally setting up a mandate. */
data class UPIDetails(val isIntentFlow: Boolean, val appPackage: String, val vpaAddress: String, val isMandate: Boolean = false)
