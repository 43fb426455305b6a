package com.galvelin.app.di;

import dagger.internal.Preconditions;
import com.galvelin.app.data.remote.IntroDbService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The service is derived from a Retrofit instance, so each get call resolves the Retrofit provider
 * first; the service goes through Preconditions.checkNotNullFromProvides before being returned.
 */
public final class NetworkModule_ProvideIntroDbServiceFactory implements Factory<IntroDbService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideIntroDbServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IntroDbService get() {
    return provideIntroDbService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideIntroDbServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideIntroDbServiceFactory(retrofitProvider);
  }

  public static IntroDbService provideIntroDbService(Retrofit retrofit) {
    IntroDbService service = NetworkModule.INSTANCE.provideIntroDbService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
