/*
 * Gson deserialization target that maps the JSON "data" field onto a Data value.
 */
package com.zalvara.android.ui.matches.revamp.data.nearMePrimingLayer

import com.google.gson.annotations.SerializedName

data class NearMePrimingLayerResponse(
        @SerializedName("data")
        var data: Data
)
