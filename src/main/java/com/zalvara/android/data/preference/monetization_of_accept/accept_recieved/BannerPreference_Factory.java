/*
 * Builds BannerPreference objects from a Context holder. create wraps the holder in a factory, and
 * each get() reads the Context again and constructs a new BannerPreference through newInstance,
 * without caching.
 */
package com.zalvara.android.data.preference.monetization_of_accept.accept_recieved;

import android.content.Context;

import dagger.internal.Factory;

import inject.ViewModelProviderHolder;

public final class BannerPreference_Factory implements Factory<BannerPreference> {
    private final ViewModelProviderHolder<Context> contextProvider;

    public BannerPreference_Factory(ViewModelProviderHolder<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static BannerPreference_Factory create(ViewModelProviderHolder<Context> contextProvider) {
        return new BannerPreference_Factory(contextProvider);
    }

    /**
     * Can be called directly when a Context is already available, which skips the holder.
     */
    public static BannerPreference newInstance(Context context) {
        return new BannerPreference(context);
    }

    @Override
    public BannerPreference get() {
        return newInstance(contextProvider.get());
    }
}
