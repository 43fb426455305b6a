/*
 * Supplies SubtitleRepository objects from the same two inputs as AddonRepository, an API service
 * and the AddonDao. get resolves the API provider first, then the DAO, and newInstance hands both
 * to the constructor, building a new repository per call.
 */
package com.galvelin.app.data.repository;

import com.galvelin.app.data.local.AddonDao;
import com.galvelin.app.data.remote.StremioApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubtitleRepository_Factory implements Factory<SubtitleRepository> {
  private final Provider<StremioApiService> apiProvider;

  private final Provider<AddonDao> daoProvider;

  public SubtitleRepository_Factory(Provider<StremioApiService> apiProvider,
      Provider<AddonDao> daoProvider) {
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public SubtitleRepository get() {
    // Neither dependency is kept in the factory; each call asks both providers again.
    return newInstance(apiProvider.get(), daoProvider.get());
  }

  public static SubtitleRepository_Factory create(Provider<StremioApiService> apiProvider,
      Provider<AddonDao> daoProvider) {
    return new SubtitleRepository_Factory(apiProvider, daoProvider);
  }

  public static SubtitleRepository newInstance(StremioApiService api, AddonDao dao) {
    return new SubtitleRepository(api, dao);
  }
}
