/*
 * Builds the JSON requests handed to the Juspay HyperServices SDK. These are a prefetch payload,
 * an initiate payload, and payment requests for cards, EMI, net banking, UPI and a generic URL
 * flow. Each payment builder assembles a key map and passes it with the cart id to
 * getWrappedPayload, which adds the requestId, service and payload envelope. If any step throws,
 * the builder returns null instead of throwing. Most payment builders take the order id from the
 * server's PaymentResponse and get a client auth token through getClientAuth.
 */
package com.zalvara.android.ui.payment.pp2_modes.hypersdk.features

import com.zalvara.android.data.network.soa_api.pages.premiumbanner.model.payment.PaymentResponse
import com.zalvara.android.ui.payment.pp2_modes.CardDetailsModel
import com.zalvara.android.ui.payment.pp2_modes.hypersdk.UPIDetails
import com.zalvara.android.ui.payment.pp2_modes.net_banking.BankDetailsModel
import com.zalvara.android.utils.constants.AppConstants
import org.json.JSONObject

/**
 * Sends the card's first six characters as cardBin: a number "123456789012" gives "123456", and a
 * shorter number is sent whole. Returns null after printing the stack trace if any step throws.
 */
fun generateCardInfoPayload(paymentResponse: PaymentResponse, cardDetailsModel: CardDetailsModel, cartId: String) =
    runCatching {
        JSONObject(getWrappedPayload(
            cartId,
            mapOf(
                "action" to "cardInfo",
                "cardBin" to cardDetailsModel.cardNumber.take(6),
                "clientAuthToken" to getClientAuth(paymentResponse)
            )
        ))
    }.getOrElse { it.printStackTrace(); null }

/**
 * Checks OTP eligibility for the same six-character prefix, nested in a one-element cards list
 * with the otp check type. orderAmount is passed through as the given string, unparsed.
 */
fun generateCardOtpEligibilityPayload(paymentResponse: PaymentResponse, cardDetailsModel: CardDetailsModel, cartId: String, orderAmount: String) =
    runCatching {
        JSONObject(getWrappedPayload(
            cartId,
            mapOf(
                "action" to "eligibility",
                "amount" to orderAmount,
                "data" to mapOf(
                    "cards" to listOf(
                        mapOf(
                            "cardBin" to cardDetailsModel.cardNumber.take(6),
                            "checkType" to listOf("otp")
                        )
                    )
                ),
                "clientAuthToken" to getClientAuth(paymentResponse)
            )
        ))
    }.getOrElse { it.printStackTrace(); null }

/**
 * Carries the full card fields and both end URLs, with saveToLocker fixed to false. isOtpEligible
 * defaults to false.
 */
fun generateCardPayload(paymentResponse: PaymentResponse, cardDetailsModel: CardDetailsModel, cartId: String, cardBrand: String, isOtpEligible: Boolean = false) =
    runCatching {
        val cardTxnMap = mapOf(
            "action" to "cardTxn",
            "orderId" to paymentResponse.data.orderId,
            "endUrls" to listOf(AppConstants.PAYMENT_THANK_YOU_PAGE_URL, AppConstants.PAYMENT_CANCEL_PAGE_URL),
            "paymentMethod" to cardBrand,
            "cardNumber" to cardDetailsModel.cardNumber,
            "cardExpMonth" to cardDetailsModel.cardExpMonth,
            "cardExpYear" to cardDetailsModel.cardExpYear,
            "cardSecurityCode" to cardDetailsModel.cardSecurityCode,
            "saveToLocker" to false,
            "clientAuthToken" to getClientAuth(paymentResponse)
        )
        // Only when isOtpEligible is true does authType otp get added. Map plus a pair builds a
        // new map, so cardTxnMap itself is left unchanged.
        JSONObject(getWrappedPayload(
            cartId,
            if (isOtpEligible) cardTxnMap + ("authType" to "otp") else cardTxnMap
        ))
    }.getOrElse { it.printStackTrace(); null }

/**
 * Reuses the card request without OTP, then adds the EMI fields to its inner payload object. A
 * null card payload makes this return null, and the puts are skipped.
 */
fun generateEmiPayload(paymentResponse: PaymentResponse, cardDetailsModel: CardDetailsModel,
                       cartId: String, cardBrand: String, tenure: Int, bankCode: String) =
    generateCardPayload(paymentResponse, cardDetailsModel, cartId, cardBrand)?.also {
        // getJSONObject finds the inner payload because getWrappedPayload stores it as a
        // JSONObject rather than a map.
        it.getJSONObject("payload").put("isEmi", true)
        it.getJSONObject("payload").put("emiTenure", tenure)
        it.getJSONObject("payload").put("emiBank", bankCode)
    }

/**
 * Starts a flow from a caller-supplied URL and post body, with no PaymentResponse or client auth
 * token. The cart id serves as both requestId and orderId.
 */
fun generateGenericPaymentPayload(url: String, postData: String, cartId: String, amount: String) =
    runCatching {
        JSONObject(getWrappedPayload(
            cartId,
            mapOf(
                "action" to "startJuspaySafe",
                "url" to url,
                "postData" to postData,
                "amount" to amount,
                "orderId" to cartId,
                "endUrls" to listOf(AppConstants.PAYMENT_THANK_YOU_PAGE_URL, AppConstants.PAYMENT_CANCEL_PAGE_URL)
            )
        ))
    }.getOrElse { it.printStackTrace(); null }


/**
 * The chosen bank travels only as the model's paymentMethod value.
 */
fun generateNetBankingPayLoad(paymentResponse: PaymentResponse, bankDetailsModel: BankDetailsModel, cartId: String) =
    runCatching {
        JSONObject(getWrappedPayload(
            cartId,
            mapOf(
                "action" to "nbTxn",
                "orderId" to paymentResponse.data.orderId,
                "paymentMethod" to bankDetailsModel.paymentMethod,
                "endUrls" to listOf(AppConstants.PAYMENT_THANK_YOU_PAGE_URL, AppConstants.PAYMENT_CANCEL_PAGE_URL),
                "clientAuthToken" to getClientAuth(paymentResponse)
            )
        ))
    }.getOrElse { it.printStackTrace(); null }


/**
 * Asks for the UPI apps available for this order, with the loader hidden and no client auth token.
 */
fun generateUpiAppsPayload(paymentResponse: PaymentResponse, cartId: String) =
    runCatching {
        JSONObject(getWrappedPayload(
            cartId,
            mapOf(
                "action" to "upiTxn",
                "orderId" to paymentResponse.data.orderId,
                "getAvailableApps" to true,
                "showLoader" to false
            )
        ))
    }.getOrElse { it.printStackTrace(); null }


/**
 * Like the UPI apps request, but also asks for mandate apps and mandate creation. No order is
 * known here, so orderId is an empty literal.
 */
fun generateUpiMandateAppsPayload(cartId: String) =
    runCatching {
        JSONObject(getWrappedPayload(
            cartId,
            mapOf(
                "action" to "upiTxn",
                "getAvailableApps" to true,
                "getMandateApps" to true,
                "shouldCreateMandate" to true,
                "showLoader" to false,
                "orderId" to ""
            )
        ))
    }.getOrElse { it.printStackTrace(); null }


/**
 * Merges the common UPI keys with a flow-specific map, and on duplicate keys the right-hand map
 * wins. In the intent flow, upiSdkPresent goes from false to true and payWithApp carries the app
 * package. Otherwise custVpa carries the entered VPA and upiSdkPresent stays false.
 */
fun generateUpiPayload(paymentResponse: PaymentResponse, upiDetails: UPIDetails, cartId: String) =
    runCatching {
        JSONObject(getWrappedPayload(
            cartId,
            mapOf(
                "action" to "upiTxn",
                "orderId" to paymentResponse.data.orderId,
                "upiSdkPresent" to false,
                "displayNote" to "UPI Collect",
                "shouldCreateMandate" to upiDetails.isMandate,
                "endUrls" to listOf(AppConstants.PAYMENT_THANK_YOU_PAGE_URL, AppConstants.PAYMENT_CANCEL_PAGE_URL),
                "clientAuthToken" to getClientAuth(paymentResponse)
            ) + (
                if (upiDetails.isIntentFlow) {
                    mapOf(
                        "payWithApp" to upiDetails.appPackage,
                        "upiSdkPresent" to true
                    )
                } else
                    mapOf("custVpa" to upiDetails.vpaAddress)
            )
        ))
    }.getOrElse { it.printStackTrace(); null }


/**
 * Reads client_auth_token from the JSON string in formData. Null or blank formData becomes "",
 * which JSONObject cannot parse, so the exception is caught and "" is returned. A missing key
 * yields null, which also maps to "".
 */
private fun getClientAuth(paymentResponse: PaymentResponse): String {
    return runCatching {
        JSONObject(paymentResponse.data.formData?.ifBlank { null } ?: "")
            .run { if (has("client_auth_token")) this else null }
            ?.getString("client_auth_token")
    }.getOrElse { it.printStackTrace(); "" } ?: ""
}


/**
 * Builds its envelope directly instead of through getWrappedPayload, so the inner payload stays a
 * map for the JSONObject constructor to convert. The customer id is whatever the caller passes.
 */
fun getInitializationPayload(cartId: String, customerId: String) =
    runCatching {
        JSONObject(mapOf(
            "requestId" to cartId,
            "service" to "in.juspay.ec",
            "payload" to mapOf(
                "action" to "initiate",
                "merchantId" to AppConstants.JUSPAY_MERCHANT_ID,
                "clientId" to AppConstants.JUSPAY_CLIENT_ID,
                "customerId" to customerId,
                "environment" to getEnvironment()
            )
        ))
    }.getOrElse { it.printStackTrace(); null }


/**
 * Prefetch carries only the client id and service name, with no requestId.
 */
fun getPrefetchPayload(): JSONObject? {
    val payload = mapOf(
        "payload" to mapOf("client_id" to AppConstants.JUSPAY_CLIENT_ID),
        "service" to "in.juspay.ec"
    )
    return runCatching { JSONObject(payload) }.getOrElse { it.printStackTrace(); null }
}


/**
 * The cart id becomes requestId, and the inner map is converted to a JSONObject here. That
 * conversion is what lets generateEmiPayload fetch and edit it with getJSONObject("payload").
 */
private fun getWrappedPayload(cartId: String, innerPayload: Map<String, Any?>) =
    mapOf(
        "requestId" to cartId,
        "service" to "in.juspay.ec",
        "payload" to JSONObject(innerPayload)
    )

/**
 * Every initiate request uses the "prod" environment.
 */
private fun getEnvironment() = "prod"
