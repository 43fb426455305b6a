/*
 * Builds SettingsViewModel instances by asking the graph's AddonDao provider on each get() call
 * and passing the result to newInstance.
 */
package com.galvelin.app.ui.settings;

import com.galvelin.app.data.local.AddonDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<AddonDao> daoProvider;

  public SettingsViewModel_Factory(Provider<AddonDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Resolved per call, so the DAO's scope decides sharing.
    return newInstance(daoProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<AddonDao> daoProvider) {
    return new SettingsViewModel_Factory(daoProvider);
  }

  /**
   * Static path for callers that already hold a DAO.
   */
  public static SettingsViewModel newInstance(AddonDao dao) {
    return new SettingsViewModel(dao);
  }
}
