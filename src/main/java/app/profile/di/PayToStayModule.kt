/*
 * Supplies pay-to-stay dependencies: builds the API interface from a Retrofit instance and exposes
 * the concrete repository through its interface.
 */
package app.profile.di

import paytostay.IPayToStayRepo
import paytostay.PayToStayApi
import paytostay.PayToStayRepo
import retrofit2.Retrofit

class PayToStayModule {

    fun providePayToStayApi(retrofit: Retrofit): PayToStayApi {
        return retrofit.create(PayToStayApi::class.java)
    }

    fun providePayToStayRepo(payToStayRepo: PayToStayRepo): IPayToStayRepo {
        return payToStayRepo
    }
}
