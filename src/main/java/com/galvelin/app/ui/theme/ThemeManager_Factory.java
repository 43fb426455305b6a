/*
 * Dagger factory that builds a ThemeManager from a provided AddonDao. get() asks the provider for
 * the dao on each call and hands it to newInstance, so every get() returns a new ThemeManager.
 */
package com.galvelin.app.ui.theme;

import com.galvelin.app.data.local.AddonDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemeManager_Factory implements Factory {
  private final Provider<AddonDao> daoProvider;

  public ThemeManager_Factory(Provider<AddonDao> provider) {
    this.daoProvider = provider;
  }

  public static ThemeManager_Factory create(Provider<AddonDao> provider) {
    return new ThemeManager_Factory(provider);
  }

  public static ThemeManager newInstance(AddonDao addonDao) {
    return new ThemeManager(addonDao);
  }

  @Override
  public ThemeManager get() {
    return newInstance(this.daoProvider.get());
  }
}
