/*
 * Fetches the near-me priming layer for a member through a Retrofit service that is created
 * lazily. The result is wrapped in a Resource by NetworkHandler.
 */
package com.zalvara.android.ui.matches.revamp.nearme

import com.zalvara.android.data.retrofitwrapper.NetworkHandler
import com.zalvara.android.data.retrofitwrapper.Resource
import com.zalvara.android.ui.matches.revamp.data.nearMePrimingLayer.NearMePrimingLayerResponse
import javax.inject.Provider
import retrofit2.Retrofit

class NearMePrimingLayerAPI(
    val retrofit: Retrofit,
    private val soaBundle: Provider<Map<String, String>>
) {

    /**
     * The service is created on first use, so the Retrofit instance must be fully configured by
     * then.
     */
    private val apiService: NearMePrimingLayerService by lazy {
        retrofit.create(NearMePrimingLayerService::class.java)
    }

    private fun resolveApi(): NearMePrimingLayerService {
        return apiService
    }

    /**
     * The constant's name is used verbatim as the query key, so renaming it changes the request
     * parameter.
     */
    private enum class QueryKey {
        event_referrer
    }

    fun fetchNearMePrimingLayer(
        memberLogin: String, eventReferrer: String
    ): Resource<NearMePrimingLayerResponse> {

        // The provider is read on every call, so each request carries the map as it stands at that
        // moment.
        val call = resolveApi().getNearMePrimingLayer(
            memberLogin,
            soaBundle.get(),
            mapOf(QueryKey.event_referrer.name to eventReferrer)
        )
        return NetworkHandler(call).handle()
    }

}
