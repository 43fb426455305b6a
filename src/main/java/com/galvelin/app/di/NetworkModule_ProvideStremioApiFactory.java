package com.galvelin.app.di;

import dagger.internal.Preconditions;
import com.galvelin.app.data.remote.StremioApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * This follows the same chain as the IntroDbService factory: each get call resolves the Retrofit
 * provider, asks NetworkModule for a StremioApiService, and passes it through Preconditions.checkNotNullFromProvides.
 */
public final class NetworkModule_ProvideStremioApiFactory implements Factory<StremioApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideStremioApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StremioApiService get() {
    return provideStremioApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideStremioApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideStremioApiFactory(retrofitProvider);
  }

  public static StremioApiService provideStremioApi(Retrofit retrofit) {
    StremioApiService service = NetworkModule.INSTANCE.provideStremioApi(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
