/*
 * Builds ProfileConfigurationManager objects from four injected dependencies. The factory holds
 * only providers and caches nothing. get resolves each provider and passes the results to
 * newInstance, which calls the constructor, so every get yields a new manager. The static create
 * and newInstance let callers skip either the factory object or the providers.
 */
package com.galvelin.app.data.profile;

import android.content.Context;

import com.galvelin.app.data.auth.StremioAuthManager;
import com.galvelin.app.data.local.AddonDao;
import com.galvelin.app.data.repository.AddonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileConfigurationManager_Factory implements Factory<ProfileConfigurationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AddonDao> daoProvider;

  private final Provider<StremioAuthManager> stremioAuthManagerProvider;

  private final Provider<AddonRepository> addonRepositoryProvider;

  public ProfileConfigurationManager_Factory(Provider<Context> contextProvider,
      Provider<AddonDao> daoProvider, Provider<StremioAuthManager> stremioAuthManagerProvider,
      Provider<AddonRepository> addonRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.daoProvider = daoProvider;
    this.stremioAuthManagerProvider = stremioAuthManagerProvider;
    this.addonRepositoryProvider = addonRepositoryProvider;
  }

  @Override
  public ProfileConfigurationManager get() {
    // Providers are resolved left to right, so any side effects run in the order Context, DAO,
    // auth manager, repository.
    return newInstance(contextProvider.get(), daoProvider.get(), stremioAuthManagerProvider.get(), addonRepositoryProvider.get());
  }

  public static ProfileConfigurationManager_Factory create(Provider<Context> contextProvider,
      Provider<AddonDao> daoProvider, Provider<StremioAuthManager> stremioAuthManagerProvider,
      Provider<AddonRepository> addonRepositoryProvider) {
    return new ProfileConfigurationManager_Factory(contextProvider, daoProvider, stremioAuthManagerProvider, addonRepositoryProvider);
  }

  public static ProfileConfigurationManager newInstance(Context context, AddonDao dao,
      StremioAuthManager stremioAuthManager, AddonRepository addonRepository) {
    return new ProfileConfigurationManager(context, dao, stremioAuthManager, addonRepository);
  }
}
