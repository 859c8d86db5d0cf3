/*
 * Declares the Retrofit call for a member's near-me priming layer: the login fills the path, the
 * given headers and query map are added as they are, and nothing is sent until the Call is
 * executed or enqueued.
 */
package com.zalvara.android.ui.matches.revamp.nearme

import com.zalvara.android.ui.matches.revamp.data.nearMePrimingLayer.NearMePrimingLayerResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface NearMePrimingLayerService {
    @GET("members/{memberLogin}/near-me/priming-layer")
    fun getNearMePrimingLayer(
        @Path("memberLogin") memberLogin: String,
        @HeaderMap soaBundle: Map<String, String>,
        @QueryMap query: Map<String, String>
    ): Call<NearMePrimingLayerResponse>
}
