/*
 * Exposes KeyModule.provide() as a Factory<Boolean>. The factory holds no state, so one shared
 * instance lives in InstanceHolder and create() hands it out.
 */
package com.galvelin.app.ui.settings;

import dagger.internal.Factory;

public final class AboutViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the constant boolean from KeyModule.
    return provide();
  }

  public static AboutViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return AboutViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Holder-class idiom: the JVM initialises INSTANCE only when getInstance first runs, and class
     * initialisation guarantees a single instance across threads.
     */
    private static final AboutViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AboutViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static AboutViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
