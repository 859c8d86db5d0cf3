/*
 * Reads and cancels the pay-to-stay order through blocking Retrofit calls, each wrapped in
 * NetworkHandler to turn the response into a Resource.
 */
package paytostay

import com.zalvara.android.data.network.soa_api.payment.PtpResponseData
import com.zalvara.android.data.retrofitwrapper.NetworkHandler
import com.zalvara.android.data.retrofitwrapper.Resource
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** The backend's pay-to-stay order: the order the advisor placed, and its cancellation. */
interface PayToStayApi {
    @GET("pay-to-stay/order")
    fun getOrder(): Call<PtpResponseData>

    /**
     * The reason goes as a form field, so the body is form-encoded, and the order id goes in the
     * path.
     */
    @FormUrlEncoded
    @POST("pay-to-stay/order/{id}/cancel")
    fun cancelOrder(@Path("id") recordId: String, @Field("reason") reason: String): Call<CancelOrderResponse>
}

data class CancelOrderResponse(val message: String = "")

interface IPayToStayRepo {
    /** Blocking: call off the main thread. */
    fun getOrder(): Resource<PtpResponseData>

    /** Blocking: call off the main thread. */
    fun cancelOrder(reason: String, recordId: String): Resource<CancelOrderResponse>
}

class PayToStayRepo(private val api: () -> PayToStayApi) : IPayToStayRepo {
    override fun getOrder() = NetworkHandler(api().getOrder()).handle()

    /**
     * The repo takes the reason first but the API takes the id first, so the arguments are
     * reordered here to match.
     */
    override fun cancelOrder(reason: String, recordId: String) = NetworkHandler(api().cancelOrder(recordId, reason)).handle()
}
