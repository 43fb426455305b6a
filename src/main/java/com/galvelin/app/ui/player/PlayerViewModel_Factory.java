/*
 * Builds PlayerViewModel for dependency injection. get takes an AddonDao from the provider and
 * hands it to newInstance. create and newInstance let callers build the factory or the view model
 * directly.
 */
package com.galvelin.app.ui.player;

import com.galvelin.app.data.local.AddonDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerViewModel_Factory implements Factory<PlayerViewModel> {
  private final Provider<AddonDao> daoProvider;

  public PlayerViewModel_Factory(Provider<AddonDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public PlayerViewModel get() {
    // Each get makes a new view model; whether the DAO is shared depends on the provider.
    return newInstance(daoProvider.get());
  }

  public static PlayerViewModel_Factory create(Provider<AddonDao> daoProvider) {
    return new PlayerViewModel_Factory(daoProvider);
  }

  public static PlayerViewModel newInstance(AddonDao dao) {
    return new PlayerViewModel(dao);
  }
}
