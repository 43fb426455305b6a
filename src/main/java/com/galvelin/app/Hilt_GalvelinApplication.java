/*
 * The class GalvelinApplication extends. The singleton component it owns is the root from which
 * activity-retained and service components are built, and it is reached through
 * componentManager().
 */
package com.galvelin.app;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated base of the @HiltAndroidApp application: builds the singleton component on first use
 * and injects the application in onCreate, before the subclass body runs.
 */
public abstract class Hilt_GalvelinApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * The supplier runs only when the manager first asks for the component, and it binds this
   * application as the application context.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerGalvelinApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_GalvelinApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag turns repeat calls into no-ops, so fields are injected at most once even if a
    // subclass calls this again.
    if (!injected) {
      injected = true;
      ((GalvelinApplication_GeneratedInjector) generatedComponent()).injectGalvelinApplication(
          UnsafeCasts.<GalvelinApplication>unsafeCast(this));
    }
  }
}
