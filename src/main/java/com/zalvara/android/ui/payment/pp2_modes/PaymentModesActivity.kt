/*
 * onCreate builds the SDK initializer from the order id, the stored member id and new
 * HyperServices bound to this activity, and keeps the services it returns; after that, each SDK
 * event rewrites paid.
 */
package com.zalvara.android.ui.payment.pp2_modes

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zalvara.android.data.preference.AppPreferenceHelper
import com.zalvara.android.ui.payment.pp2_modes.hypersdk.JusPayPayloads
import com.zalvara.android.ui.payment.pp2_modes.hypersdk.features.JuspayInitializer
import `in`.juspay.hypersdk.ui.HyperPaymentsCallback
import `in`.juspay.services.HyperServices
import org.json.JSONObject

/**
 * The payment-modes screen (extras responseOrderid, productcode, discountcode, source, is_ptp,
 * currency, totalAmount); its own code is not in this code base. It starts the payment SDK for the
 * order and keeps its answer; the order is paid only when the SDK answers "charged".
 */
class PaymentModesActivity : AppCompatActivity(), JusPayPayloads {
    lateinit var hyperServices: HyperServices
    var paid = false
        /**
         * It starts false, and only the callback below changes it.
         */
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty order id, which is passed to the initializer unchanged.
        val cartId = intent.getStringExtra("responseOrderid").orEmpty()
        hyperServices = JuspayInitializer(cartId, AppPreferenceHelper.getInstance(this).getMemberId(), HyperServices(this, null), this, null)
            .initiateJusPay(object : HyperPaymentsCallback {
                override fun onEvent(data: JSONObject) {
                    // Every event overwrites the flag: an event with no payload, no status or
                    // another status sets it false, even after a charged one.
                    paid = data.optJSONObject("payload")?.optString("status") == "charged"
                }
            })
    }
}
