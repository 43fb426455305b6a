/*
 * Builds StremioAuthManager instances for Dagger: get pulls a Context and a StremioAuthService
 * from the two providers and hands them to newInstance, which calls the manager's constructor.
 */
package com.galvelin.app.data.auth;

import android.content.Context;

import com.galvelin.app.data.remote.StremioAuthService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StremioAuthManager_Factory implements Factory<StremioAuthManager> {
    private final Provider<Context> contextProvider;
    private final Provider<StremioAuthService> stremioAuthServiceProvider;

    public StremioAuthManager_Factory(Provider<Context> provider, Provider<StremioAuthService> provider2) {
        this.contextProvider = provider;
        this.stremioAuthServiceProvider = provider2;
    }

    /**
     * Only stores the providers; nothing is resolved until get is called.
     */
    public static StremioAuthManager_Factory create(Provider<Context> provider, Provider<StremioAuthService> provider2) {
        return new StremioAuthManager_Factory(provider, provider2);
    }

    public static StremioAuthManager newInstance(Context context, StremioAuthService service) {
        return new StremioAuthManager(context, service);
    }

    /**
     * Each call queries both providers again and constructs a new manager, so any reuse of a
     * single instance has to come from the providers or the component.
     */
    @Override
    public StremioAuthManager get() {
        return newInstance(this.contextProvider.get(), this.stremioAuthServiceProvider.get());
    }
}
