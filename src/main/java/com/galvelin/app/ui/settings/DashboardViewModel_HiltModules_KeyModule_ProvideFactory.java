/*
 * Wraps KeyModule.provide() as a Factory<Boolean>. Because it has no state, a single instance is
 * kept in InstanceHolder, and create() always returns that one object.
 */
package com.galvelin.app.ui.settings;

import dagger.internal.Factory;

public final class DashboardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the boolean returned by the module method.
    return provide();
  }

  public static DashboardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return DashboardViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Created lazily on the first getInstance call, and the JVM's class initialisation makes that
     * creation happen once, even under concurrent access.
     */
    private static final DashboardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DashboardViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static DashboardViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
