/*
 * Builds DashboardViewModel instances by taking an AddonDao from the graph's provider on each
 * get() call and passing it to newInstance.
 */
package com.galvelin.app.ui.settings;

import com.galvelin.app.data.local.AddonDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  private final Provider<AddonDao> daoProvider;

  public DashboardViewModel_Factory(Provider<AddonDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public DashboardViewModel get() {
    // The provider is resolved per call, so the DAO's scope decides whether instances share it.
    return newInstance(daoProvider.get());
  }

  public static DashboardViewModel_Factory create(Provider<AddonDao> daoProvider) {
    return new DashboardViewModel_Factory(daoProvider);
  }

  /**
   * Static entry point for callers that already hold a DAO.
   */
  public static DashboardViewModel newInstance(AddonDao dao) {
    return new DashboardViewModel(dao);
  }
}
