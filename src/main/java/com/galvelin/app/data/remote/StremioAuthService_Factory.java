/*
 * Supplies the auth service: get takes an OkHttpClient from the stored provider, and newInstance
 * hands it to the constructor, so each call returns a new service built around whatever client the
 * provider gives.
 */
package com.galvelin.app.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class StremioAuthService_Factory implements Factory<StremioAuthService> {
  private final Provider<OkHttpClient> clientProvider;

  public StremioAuthService_Factory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public StremioAuthService get() {
    return newInstance(clientProvider.get());
  }

  public static StremioAuthService_Factory create(Provider<OkHttpClient> clientProvider) {
    return new StremioAuthService_Factory(clientProvider);
  }

  public static StremioAuthService newInstance(OkHttpClient client) {
    return new StremioAuthService(client);
  }
}
