/*
 * Builds ProfileViewModel instances for Dagger by pulling an AddonDao and a
 * ProfileConfigurationManager from their providers on every get call. The static create method
 * wraps two providers in a new factory, and newInstance constructs the view model directly from
 * dependencies that are already resolved.
 */
package com.galvelin.app.ui.profiles;

import com.galvelin.app.data.local.AddonDao;
import com.galvelin.app.data.profile.ProfileConfigurationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<AddonDao> daoProvider;

  private final Provider<ProfileConfigurationManager> profileConfigurationManagerProvider;

  public ProfileViewModel_Factory(Provider<AddonDao> daoProvider,
      Provider<ProfileConfigurationManager> profileConfigurationManagerProvider) {
    this.daoProvider = daoProvider;
    this.profileConfigurationManagerProvider = profileConfigurationManagerProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Both providers are queried again on each call, so whether the dependencies are shared
    // between view models depends on how those providers are scoped.
    return newInstance(daoProvider.get(), profileConfigurationManagerProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<AddonDao> daoProvider,
      Provider<ProfileConfigurationManager> profileConfigurationManagerProvider) {
    return new ProfileViewModel_Factory(daoProvider, profileConfigurationManagerProvider);
  }

  public static ProfileViewModel newInstance(AddonDao dao,
      ProfileConfigurationManager profileConfigurationManager) {
    return new ProfileViewModel(dao, profileConfigurationManager);
  }
}
