/*
 * Reads the its-a-match result from JSON with Gson.
 */
package com.zalvara.android.data.models.monetization_of_accept.premium

import com.google.gson.Gson

/** The its-a-match screen's result: the action the member took there. */
data class ItsAMatchDataPremium(val actionType: String = "") {
    companion object {
        /**
         * Gson returns null for null or empty text, which gives an empty actionType; malformed
         * JSON throws.
         */
        @JvmStatic
        fun parse(json: String?): ItsAMatchDataPremium = Gson().fromJson(json, ItsAMatchDataPremium::class.java) ?: ItsAMatchDataPremium()
    }
}
