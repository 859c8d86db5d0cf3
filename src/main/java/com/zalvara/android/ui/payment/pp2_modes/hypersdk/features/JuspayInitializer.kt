/*
 * Prepares the Juspay SDK for one cart. Construction calls HyperServices.preFetch with the
 * prefetch payload, and initiateJusPay later starts the session on the supplied HyperServices with
 * the cart and member ids.
 */
package com.zalvara.android.ui.payment.pp2_modes.hypersdk.features

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import `in`.juspay.hypersdk.ui.HyperPaymentsCallback
import `in`.juspay.services.HyperServices

class JuspayInitializer(
    private val cartId: String,
    private val memberLogin: String,
    private val hyperServices: HyperServices,
    fragmentActivity: FragmentActivity,
    private val viewGroup: ViewGroup?
) {
    init {
        val prefetchPayload = getPrefetchPayload()
        prefetchPayload?.also {
            HyperServices.preFetch(fragmentActivity, prefetchPayload)
        }
    }

    /**
     * Initiates only when the initiate payload could be built. The same instance is returned
     * either way, so a failed payload leaves it uninitiated without any error.
     */
    fun initiateJusPay(callback: HyperPaymentsCallback): HyperServices {
        getInitializationPayload(cartId, memberLogin)
            ?.also {
                hyperServices.initiate(it, callback)
            }
        return hyperServices
    }
}
