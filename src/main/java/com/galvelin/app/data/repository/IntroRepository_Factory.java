/*
 * Supplies IntroRepository objects: get resolves the IntroDbService provider, and newInstance
 * passes that service to the constructor, so each get call returns a new repository wrapping
 * whatever service the provider yields.
 */
package com.galvelin.app.data.repository;

import com.galvelin.app.data.remote.IntroDbService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntroRepository_Factory implements Factory<IntroRepository> {
  private final Provider<IntroDbService> apiProvider;

  public IntroRepository_Factory(Provider<IntroDbService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public IntroRepository get() {
    return newInstance(apiProvider.get());
  }

  public static IntroRepository_Factory create(Provider<IntroDbService> apiProvider) {
    return new IntroRepository_Factory(apiProvider);
  }

  public static IntroRepository newInstance(IntroDbService api) {
    return new IntroRepository(api);
  }
}
