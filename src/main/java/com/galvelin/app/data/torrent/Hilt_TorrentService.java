/*
 * Base class for TorrentService that runs Hilt injection when the service is created. onCreate
 * calls inject before super.onCreate. inject asks the lazily built ServiceComponentManager for its
 * component and casts that component to the TorrentService injector interface.
 */
package com.galvelin.app.data.torrent;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TorrentService extends Service implements GeneratedComponentManagerHolder {
  private final Object componentManagerLock = new Object();

  /**
   * Volatile, so the double-checked creation in componentManager publishes a fully built manager
   * to other threads.
   */
  private volatile ServiceComponentManager componentManager;

  /**
   * Set before injecting, so a second call to inject does nothing.
   */
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((TorrentService_GeneratedInjector) generatedComponent()).injectTorrentService(
          UnsafeCasts.<TorrentService>unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }
}
