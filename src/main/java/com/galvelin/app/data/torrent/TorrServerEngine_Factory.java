/*
 * Supplies TorrServerEngine objects: get takes a Context from the stored provider, and newInstance
 * passes it to the constructor, building a new engine on every call. The static create and
 * newInstance are shortcuts around the factory object.
 */
package com.galvelin.app.data.torrent;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TorrServerEngine_Factory implements Factory<TorrServerEngine> {
  private final Provider<Context> contextProvider;

  public TorrServerEngine_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TorrServerEngine get() {
    return newInstance(contextProvider.get());
  }

  public static TorrServerEngine_Factory create(Provider<Context> contextProvider) {
    return new TorrServerEngine_Factory(contextProvider);
  }

  public static TorrServerEngine newInstance(Context context) {
    return new TorrServerEngine(context);
  }
}
