/*
 * Supplies an OkHttpClient with no inputs. A single shared factory from InstanceHolder asks
 * NetworkModule's INSTANCE for the client on every get and rejects null through
 * checkNotNullFromProvides.
 */
package com.galvelin.app.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideOkHttpClient();
  }

  public static NetworkModule_ProvideOkHttpClientFactory create() {
    return InstanceHolder.getInstance();
  }

  public static OkHttpClient provideOkHttpClient() {
    OkHttpClient client = NetworkModule.INSTANCE.provideOkHttpClient();
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }

  /**
   * The holder class loads on the first create call, so INSTANCE is built once and then shared.
   */
  public static final class InstanceHolder {
    private static final NetworkModule_ProvideOkHttpClientFactory INSTANCE = new NetworkModule_ProvideOkHttpClientFactory();

    private InstanceHolder() {}

    public static NetworkModule_ProvideOkHttpClientFactory getInstance() {
      return INSTANCE;
    }
  }
}
