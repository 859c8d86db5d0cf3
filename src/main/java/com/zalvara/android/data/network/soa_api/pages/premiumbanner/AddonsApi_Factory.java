/*
 * Supplies AddonsApi instances by reading the preference helper, coroutine dispatchers and
 * Retrofit from their holders on each get() call and passing them to the constructor. create
 * builds the factory from the four holders, and get() builds through newInstance. Nothing is
 * cached, so each get() returns a new AddonsApi.
 */
package com.zalvara.android.data.network.soa_api.pages.premiumbanner;

import com.zalvara.android.data.preference.AppPreferenceHelper;
import com.zalvara.android.utils.AppCoroutineDispatchers;

import dagger.internal.Factory;

import inject.ViewModelProviderHolder;

import java.util.Map;

import retrofit2.Retrofit;

public final class AddonsApi_Factory implements Factory<AddonsApi> {
    private final ViewModelProviderHolder<AppPreferenceHelper> appPreferenceHelperProvider;

    private final ViewModelProviderHolder<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

    private final ViewModelProviderHolder<Retrofit> retrofitProvider;

    /**
     * Unlike the other three holders, this one is never resolved here; the holder itself is passed
     * through to AddonsApi.
     */
    private final ViewModelProviderHolder<Map<String, String>> soaHeaderBundleProvider;

    public AddonsApi_Factory(
            ViewModelProviderHolder<AppPreferenceHelper> appPreferenceHelperProvider,
            ViewModelProviderHolder<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
            ViewModelProviderHolder<Retrofit> retrofitProvider,
            ViewModelProviderHolder<Map<String, String>> soaHeaderBundleProvider) {
        this.appPreferenceHelperProvider = appPreferenceHelperProvider;
        this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
        this.retrofitProvider = retrofitProvider;
        this.soaHeaderBundleProvider = soaHeaderBundleProvider;
    }

    public static AddonsApi_Factory create(
            ViewModelProviderHolder<AppPreferenceHelper> appPreferenceHelperProvider,
            ViewModelProviderHolder<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
            ViewModelProviderHolder<Retrofit> retrofitProvider,
            ViewModelProviderHolder<Map<String, String>> soaHeaderBundleProvider) {
        return new AddonsApi_Factory(
                appPreferenceHelperProvider,
                appCoroutineDispatchersProvider,
                retrofitProvider,
                soaHeaderBundleProvider);
    }

    /**
     * The header bundle arrives as a holder rather than a Map, so a caller that builds AddonsApi
     * directly has to supply the holder.
     */
    public static AddonsApi newInstance(
            AppPreferenceHelper appPreferenceHelper,
            AppCoroutineDispatchers appCoroutineDispatchers,
            Retrofit retrofit,
            ViewModelProviderHolder<Map<String, String>> soaHeaderBundle) {
        return new AddonsApi(
                appPreferenceHelper, appCoroutineDispatchers, retrofit, soaHeaderBundle);
    }

    @Override
    public AddonsApi get() {
        return newInstance(
                appPreferenceHelperProvider.get(),
                appCoroutineDispatchersProvider.get(),
                retrofitProvider.get(),
                soaHeaderBundleProvider);
    }
}
