/*
 * Supplies KeyModule's constant true to injection as a Boolean factory. get goes through provide
 * to KeyModule.provide. create always returns the single INSTANCE, which is built when
 * InstanceHolder is first loaded.
 */
package com.galvelin.app.ui.player;

import dagger.internal.Factory;

public final class PlayerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PlayerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return PlayerViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final PlayerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlayerViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static PlayerViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
