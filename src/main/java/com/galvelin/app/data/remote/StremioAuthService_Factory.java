package com.galvelin.app.data.remote;

import dagger.internal.Factory;

public final class StremioAuthService_Factory implements Factory<StremioAuthService> {
  @Override
  public StremioAuthService get() {
    return newInstance();
  }

  /**
   * The factory has no state, so create always returns one shared factory; get still builds a new
   * service on every call.
   */
  public static StremioAuthService_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static StremioAuthService newInstance() {
    return new StremioAuthService();
  }

  public static final class InstanceHolder {
    private static final StremioAuthService_Factory INSTANCE = new StremioAuthService_Factory();

    private InstanceHolder() {}

    public static StremioAuthService_Factory getInstance() {
      return INSTANCE;
    }
  }
}
