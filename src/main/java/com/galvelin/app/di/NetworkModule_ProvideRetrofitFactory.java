/*
 * Supplies a Retrofit instance built on an OkHttpClient: get resolves the client provider and
 * passes the client to provideRetrofit. Because the client comes from a provider, the provider
 * decides which client backs Retrofit when get is called, not when this factory is created.
 */
package com.galvelin.app.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The client provider is asked again on each get, since this factory caches nothing.
    return provideRetrofit(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideRetrofitFactory(okHttpClientProvider);
  }

  /**
   * The OkHttpClient argument is handed unchanged to NetworkModule.provideRetrofit; the result
   * passes through Preconditions.checkNotNullFromProvides before being returned, as in the other module factories.
   */
  public static Retrofit provideRetrofit(OkHttpClient okHttpClient) {
    Retrofit retrofit = NetworkModule.INSTANCE.provideRetrofit(okHttpClient);
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
