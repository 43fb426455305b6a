/*
 * Dagger factory for KeyModule's boolean. create() returns one shared instance held in
 * InstanceHolder, and both get() and the static provide() delegate to KeyModule.provide(), which
 * returns true.
 */
package com.galvelin.app.ui.theme;

import dagger.internal.Factory;

public final class ThemeManager_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ThemeManager_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return ThemeManager_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Initialized when InstanceHolder is first loaded, which happens on the first create() call.
     */
    private static final ThemeManager_HiltModules_KeyModule_ProvideFactory INSTANCE = new ThemeManager_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static ThemeManager_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
