/*
 * Builds the JSON request objects handed to the JusPay SDK. Each public method puts together an
 * action map for one step: initiate, prefetch, card eligibility, card info, card, EMI, net
 * banking, UPI, or a generic URL payment. Most of them pass that map through getWrappedPayload.
 * getWrappedPayload adds requestId set to the cart id, the fixed service name and the inner map as
 * "payload". Card, UPI collect/intent, net banking and eligibility payloads also carry a
 * clientAuthToken read from the payment response by getClientAuth. Every builder except
 * generateEmiPayload catches any Throwable, prints it and returns null, so callers must handle a
 * null request.
 */
package com.zalvara.android.ui.payment.pp2_modes.hypersdk

import com.zalvara.android.data.network.soa_api.pages.premiumbanner.model.payment.PaymentResponse
import com.zalvara.android.ui.payment.pp2_modes.CardDetailsModel
import com.zalvara.android.ui.payment.pp2_modes.net_banking.BankDetailsModel
import com.zalvara.android.utils.constants.AppConstants
import com.zalvara.android.utils.constants.AppConstants.PAYMENT_CANCEL_PAGE_URL
import com.zalvara.android.utils.constants.AppConstants.PAYMENT_THANK_YOU_PAGE_URL
import org.json.JSONException
import org.json.JSONObject

/**
 * Declared as an interface with bodies, so any implementing class gets these builders without its
 * own state; every method works only from its arguments and constants.
 */
interface JusPayPayloads {

    // Wraps an action payload in the request envelope expected by the SDK
    private fun getWrappedPayload(
        cartId: String,
        innerPayload: Map<String, Any>
    ): Map<String, Any> {
        // The inner map becomes a JSONObject here, so the outer JSONObject(map) built by callers
        // nests it as an object that generateEmiPayload can later fetch with
        // getJSONObject("payload").
        return mapOf(
            "requestId" to cartId,
            "service" to "in.juspay.ec",
            "payload" to JSONObject(innerPayload)
        )
    }

    /**
     * Fixed value sent as "environment" in the initiate payload only; the companion's
     * isProductionEnv is not read here.
     */
    private fun getEnvironment(): String {
        return "prod"
    }

    private fun getClientAuth(paymentResponse: PaymentResponse): String {
        var clientAuth = ""
        try {
            // Null or blank form data becomes "", and JSONObject("") then throws, which the catch
            // below turns into an empty token.
            val formDataString = paymentResponse.data.formData?.takeIf { it.isNotBlank() } ?: ""
            // Without a "client_auth_token" key the result also stays "", so a missing token is
            // never reported to the caller.
            JSONObject(formDataString).takeIf { it.has("client_auth_token") }?.let {
                it.getString("client_auth_token")?.let { token -> clientAuth = token }
            }
        } catch (e: Throwable) {
            // Any parse failure is only logged; callers then send an empty clientAuthToken instead
            // of failing.
            e.printStackTrace()
        }
        return clientAuth
    }

    /**
     * Initiate request carrying merchant, client and customer ids; the customer id goes in exactly
     * as given.
     */
    fun getInitializationPayload(cartId: String, customerId: String): JSONObject? {
        val innerPayload = mapOf(
            "action" to "initiate",
            "merchantId" to AppConstants.JUSPAY_MERCHANT_ID,
            "clientId" to AppConstants.JUSPAY_CLIENT_ID,
            "customerId" to customerId,
            "environment" to getEnvironment()
        )

        // The envelope is built by hand with a plain Map here rather than through
        // getWrappedPayload, but it has the same requestId/service/payload shape.
        val payload = mapOf(
            "requestId" to cartId,
            "service" to "in.juspay.ec",
            "payload" to innerPayload
        )
        return try {
            JSONObject(payload)
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }
    /**
     * The prefetch envelope has no requestId and no action, only the service and the client id
     * under the snake_case key "client_id".
     */
    fun getPrefetchPayload(): JSONObject? {
        val payload = mapOf(
            "payload" to mapOf(
                "client_id" to AppConstants.JUSPAY_CLIENT_ID
            ),
            "service" to "in.juspay.ec"
        )
        return try {
            JSONObject(payload)
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    fun generateCardOtpEligibilityPayload(
        paymentResponse: PaymentResponse,
        cardDetailsModel: CardDetailsModel,
        cartId: String,
        orderAmount: String
    ): JSONObject? {
        val actionMap = mapOf(
            "action" to "eligibility",
            "amount" to orderAmount
        )

        // take(6) sends only the first six characters as the BIN, e.g. "4111111111111111" gives
        // "411111"; a shorter number is sent whole.
        val dataMap = mapOf(
            "data" to mapOf("cards" to listOf(mapOf(
                "cardBin" to cardDetailsModel.cardNumber.take(6),
                "checkType" to listOf("otp")
            ))),
            "clientAuthToken" to getClientAuth(paymentResponse)
        )
        // Map plus gives a new map, and keys on the right win on a clash; the two maps here share
        // no keys.
        val payload = actionMap + dataMap
        return try {
            JSONObject(getWrappedPayload(cartId, payload))
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }
    /**
     * Unlike the eligibility request, cardBin sits directly in the payload rather than inside a
     * cards list.
     */
    fun generateCardInfoPayload(
        paymentResponse: PaymentResponse,
        cardDetailsModel: CardDetailsModel,
        cartId: String
    ): JSONObject? {
        val payload = mapOf(
            "action" to "cardInfo",
            "cardBin" to cardDetailsModel.cardNumber.take(6),
            "clientAuthToken" to getClientAuth(paymentResponse)
        )
        return try {
            JSONObject(getWrappedPayload(cartId, payload))
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }


    fun generateGenericPaymentPayload(
        url: String,
        postData: String,
        cartId: String,
        amount: String
    ): JSONObject? {
        // orderId here is the cart id, the same value as requestId, whereas the other transaction
        // builders use paymentResponse.data.orderId.
        val payload = mapOf(
            "action" to "startJuspaySafe",
            "url" to url,
            "postData" to postData,
            "amount" to amount,
            "orderId" to cartId,
            "endUrls" to listOf(PAYMENT_THANK_YOU_PAGE_URL, PAYMENT_CANCEL_PAGE_URL)
        )
        return try {
            JSONObject(getWrappedPayload(cartId, payload))
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    fun generateUpiAppsPayload(paymentResponse: PaymentResponse, cartId: String): JSONObject? {
        // getAvailableApps asks for the list of installed UPI apps rather than starting a payment,
        // and it sends no clientAuthToken.
        val payload = mapOf(
            "action" to "upiTxn",
            "orderId" to paymentResponse.data.orderId,
            "getAvailableApps" to true,
            "showLoader" to false
        )
        return try {
            JSONObject(getWrappedPayload(cartId, payload))
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    fun generateUpiMandateAppsPayload(
        paymentResponse: PaymentResponse,
        cartId: String
    ): JSONObject? {
        // Same app query as generateUpiAppsPayload, with flags added for mandate-capable apps and
        // mandate creation.
        val payload = mapOf(
            "action" to "upiTxn",
            "orderId" to paymentResponse.data.orderId,
            "getAvailableApps" to true,
            "getMandateApps" to true,
            "shouldCreateMandate" to true,
            "showLoader" to false
        )
        return try {
            JSONObject(getWrappedPayload(cartId, payload))
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    fun generateUpiPayload(
        paymentResponse: PaymentResponse,
        upiDetails: UPIDetails,
        cartId: String
    ): JSONObject? {
        val actionMap: Map<String, Any> = mapOf(
            "action" to "upiTxn",
            "orderId" to paymentResponse.data.orderId,
            "upiSdkPresent" to false,
            "displayNote" to "UPI Collect",
            "endUrls" to listOf(PAYMENT_THANK_YOU_PAGE_URL, PAYMENT_CANCEL_PAGE_URL),
            "clientAuthToken" to getClientAuth(paymentResponse)
        )

        // Intent flow names the app package to pay with, and collect flow sends the customer's VPA
        // instead.
        val detailsMap = if (upiDetails.isIntentFlow) {
            mapOf(
                "payWithApp" to upiDetails.appPackage,
                "upiSdkPresent" to true
            )
        } else {
            mapOf(
                "custVpa" to upiDetails.vpaAddress
            )
        }
        // Because the right-hand map wins, the intent flow replaces upiSdkPresent false with true,
        // while collect keeps false.
        val payload = actionMap + detailsMap
        return try {
            JSONObject(getWrappedPayload(cartId, payload))
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Unlike generateUpiPayload, this sends both a VPA and upiSdkPresent true, and it has no
     * payWithApp entry.
     */
    fun generateUpiIntentPayload(paymentResponse: PaymentResponse, vpa: String, cartId: String): JSONObject? {
        val payload = mapOf(
            "action" to "upiTxn",
            "orderId" to paymentResponse.data.orderId,
            "custVpa" to vpa,
            "upiSdkPresent" to true,
            "displayNote" to "UPI Collect",
            "endUrls" to listOf(PAYMENT_THANK_YOU_PAGE_URL, PAYMENT_CANCEL_PAGE_URL),
            "clientAuthToken" to getClientAuth(paymentResponse)
        )
        return try { JSONObject(getWrappedPayload(cartId, payload)) } catch (e: Throwable) { e.printStackTrace(); null }
    }
    @Throws(JSONException::class)
    fun generateEmiPayload(
        paymentResponse: PaymentResponse,
        cardDetailsModel: CardDetailsModel,
        cartId: String,
        cardBrand: String,
        tenure: Int,
        bankCode: String
    ): JSONObject? {
        // A null card payload passes through as null, and apply is then skipped.
        val payload = generateCardPayload(paymentResponse, cardDetailsModel, cartId, cardBrand)
        return payload?.apply {
            // getJSONObject throws JSONException if "payload" is missing, and this method does not
            // catch it; hence the @Throws annotation for Java callers.
            getJSONObject("payload").put("isEmi", true)
            getJSONObject("payload").put("emiTenure", tenure)
            getJSONObject("payload").put("emiBank", bankCode)
        }
    }

    /**
     * The bank code from the selected bank is sent as paymentMethod.
     */
    fun generateNetBankingPayLoad(paymentResponse: PaymentResponse, bankDetailsModel: BankDetailsModel, cartId: String): JSONObject? {
        val payload = getWrappedPayload(cartId, mapOf(
            "action" to "nbTxn",
            "orderId" to paymentResponse.data.orderId,
            "paymentMethod" to bankDetailsModel.bankCode,
            "endUrls" to listOf(PAYMENT_THANK_YOU_PAGE_URL, PAYMENT_CANCEL_PAGE_URL),
            "clientAuthToken" to getClientAuth(paymentResponse)
        ))
        return try { JSONObject(payload) } catch (e: Throwable) { e.printStackTrace(); null }
    }

    fun generateCardPayload(
        paymentResponse: PaymentResponse,
        cardDetailsModel: CardDetailsModel,
        cartId: String,
        cardBrand: String,
        isOtpEligible: Boolean = false
    ): JSONObject? {
        // The try also wraps the map building, so a failure in getClientAuth or the model getters
        // yields null as well.
        return try {
            // When isOtpEligible is true, authType "otp" is appended; otherwise the key is left
            // out entirely.
            val payload = mapOf(
                "action" to "cardTxn",
                "orderId" to paymentResponse.data.orderId,
                "endUrls" to listOf(PAYMENT_THANK_YOU_PAGE_URL, PAYMENT_CANCEL_PAGE_URL),
                "paymentMethod" to cardBrand,
                "cardNumber" to cardDetailsModel.cardNumber ,
                "cardExpMonth" to cardDetailsModel.cardExpMonth,
                "cardExpYear" to cardDetailsModel.cardExpYear,
                "cardSecurityCode" to cardDetailsModel.cardSecurityCode,
                "saveToLocker" to false,
                "clientAuthToken" to getClientAuth(paymentResponse)
            ).let { rawPayload -> if(isOtpEligible)rawPayload + mapOf("authType" to "otp") else rawPayload }
            JSONObject(getWrappedPayload(cartId, payload))
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Compile-time constants reachable as JusPayPayloads.isProductionEnv and
     * JusPayPayloads.sdkVersion.
     */
    companion object {
        const val isProductionEnv = true
        const val sdkVersion = "2.0.0-7"
    }
}
