// Stand-in for the Juspay HyperSDK's callback (the payment SDK, which no registry serves): the
// app's listener for the SDK's answers.
package `in`.juspay.hypersdk.ui

import org.json.JSONObject

interface HyperPaymentsCallback {
    fun onEvent(data: JSONObject)
}
