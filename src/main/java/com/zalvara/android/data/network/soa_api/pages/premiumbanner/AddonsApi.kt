/*
 * Fetches the add-on products from payment/addons with a private Retrofit service whose first
 * converter is AddonsConverter. Each request adds the member id to the shared header bundle, and
 * the blocking call runs on the network dispatcher.
 */
package com.zalvara.android.data.network.soa_api.pages.premiumbanner

import com.zalvara.android.data.network.soa_api.base.GenericData
import com.zalvara.android.data.network.soa_api.pages.premiumbanner.model.AddonsProducts
import com.zalvara.android.data.preference.AppPreferenceHelper
import com.zalvara.android.utils.AppCoroutineDispatchers
import inject.ViewModelProviderHolder
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.HeaderMap

/** The add-on products that can be bought with a membership, read through [AddonsConverter]. */
class AddonsApi(
    private val prefs: AppPreferenceHelper,
    private val dispatchers: AppCoroutineDispatchers,
    retrofit: Retrofit,
    private val soaHeaderBundle: ViewModelProviderHolder<Map<String, String>>
) {
    private interface Service {
        @GET("payment/addons")
        fun getAddons(@HeaderMap headers: Map<String, String>): Call<GenericData<AddonsProducts>>
    }

    /**
     * newBuilder copies the shared Retrofit, so only this service gets AddonsConverter; at index 0
     * it is asked before the other factories.
     */
    private val service = retrofit.newBuilder().apply { converterFactories().add(0, AddonsConverter()) }.build().create(Service::class.java)

    suspend fun getAddons(): GenericData<AddonsProducts>? = withContext(dispatchers.networkIO) {
        // member_id replaces any header of the same name from the bundle. A non-2xx answer gives a
        // null body, and an IO failure is thrown to the caller.
        service.getAddons(soaHeaderBundle.get() + ("member_id" to prefs.getMemberId())).execute().body()
    }
}
