/*
 * StreamSortingService needs no dependencies, so one shared factory instance serves every caller,
 * while get still builds a new service each time.
 */
package com.galvelin.app.data.stream;

import dagger.internal.Factory;

public final class StreamSortingService_Factory implements Factory<StreamSortingService> {
  @Override
  public StreamSortingService get() {
    return newInstance();
  }

  public static StreamSortingService_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static StreamSortingService newInstance() {
    return new StreamSortingService();
  }

  /**
   * The static field is set when this holder class first loads, so create always returns the same
   * factory.
   */
  public static final class InstanceHolder {
    private static final StreamSortingService_Factory INSTANCE = new StreamSortingService_Factory();

    private InstanceHolder() {}

    public static StreamSortingService_Factory getInstance() {
      return INSTANCE;
    }
  }
}
