// Stand-in for the Juspay HyperSDK's HyperServices (the payment SDK, which no registry serves): a
// billing service, so it only records what it is given and answers every session as not paid.
package `in`.juspay.services

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import `in`.juspay.hypersdk.ui.HyperPaymentsCallback
import org.json.JSONObject

class HyperServices(private val activity: FragmentActivity, private val container: ViewGroup?) {
    /** The payloads this session was initiated with. */
    val initiated = mutableListOf<JSONObject>()

    fun initiate(payload: JSONObject, callback: HyperPaymentsCallback) {
        initiated += payload
        callback.onEvent(JSONObject().put("event", "initiate_result").put("requestId", payload.optString("requestId"))
            .put("payload", JSONObject().put("status", "backpressed")))
    }

    companion object {
        /** The payloads prefetched so far. */
        val prefetched = mutableListOf<JSONObject>()

        @JvmStatic
        fun preFetch(context: Context, payload: JSONObject) {
            prefetched += payload
        }
    }
}
