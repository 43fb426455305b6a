/*
 * Supplies AddonRepository objects by combining a remote API service with the local AddonDao. get
 * resolves the API provider before the DAO provider and passes both to newInstance, which calls
 * the constructor, so each call yields a new repository.
 */
package com.galvelin.app.data.repository;

import com.galvelin.app.data.local.AddonDao;
import com.galvelin.app.data.remote.StremioApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddonRepository_Factory implements Factory<AddonRepository> {
  private final Provider<StremioApiService> apiProvider;

  private final Provider<AddonDao> daoProvider;

  public AddonRepository_Factory(Provider<StremioApiService> apiProvider,
      Provider<AddonDao> daoProvider) {
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public AddonRepository get() {
    return newInstance(apiProvider.get(), daoProvider.get());
  }

  public static AddonRepository_Factory create(Provider<StremioApiService> apiProvider,
      Provider<AddonDao> daoProvider) {
    return new AddonRepository_Factory(apiProvider, daoProvider);
  }

  /**
   * The API service comes first and the DAO second, matching the constructor's parameter order.
   */
  public static AddonRepository newInstance(StremioApiService api, AddonDao dao) {
    return new AddonRepository(api, dao);
  }
}
