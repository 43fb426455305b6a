/*
 * Supplies MainViewModel instances to Dagger, built from an AddonDao and a
 * ProfileConfigurationManager taken from two providers. create and the constructor only store the
 * providers, and nothing is fetched from them until get() runs.
 */
package com.galvelin.app.ui;

import com.galvelin.app.data.local.AddonDao;
import com.galvelin.app.data.profile.ProfileConfigurationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<AddonDao> daoProvider;

  private final Provider<ProfileConfigurationManager> profileConfigurationManagerProvider;

  public MainViewModel_Factory(Provider<AddonDao> daoProvider,
      Provider<ProfileConfigurationManager> profileConfigurationManagerProvider) {
    this.daoProvider = daoProvider;
    this.profileConfigurationManagerProvider = profileConfigurationManagerProvider;
  }

  @Override
  public MainViewModel get() {
    // Each call fetches values from both providers in argument order and returns a new view model;
    // nothing is cached in this factory.
    return newInstance(daoProvider.get(), profileConfigurationManagerProvider.get());
  }

  public static MainViewModel_Factory create(Provider<AddonDao> daoProvider,
      Provider<ProfileConfigurationManager> profileConfigurationManagerProvider) {
    return new MainViewModel_Factory(daoProvider, profileConfigurationManagerProvider);
  }

  public static MainViewModel newInstance(AddonDao dao,
      ProfileConfigurationManager profileConfigurationManager) {
    return new MainViewModel(dao, profileConfigurationManager);
  }
}
