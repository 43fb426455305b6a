/*
 * Supplies SourceSelectionStore objects the same way: get pulls a Context from the stored
 * provider, and newInstance passes it to the constructor, giving a new store on every call.
 */
package com.galvelin.app.data.player;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SourceSelectionStore_Factory implements Factory<SourceSelectionStore> {
  private final Provider<Context> contextProvider;

  public SourceSelectionStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SourceSelectionStore get() {
    return newInstance(contextProvider.get());
  }

  public static SourceSelectionStore_Factory create(Provider<Context> contextProvider) {
    return new SourceSelectionStore_Factory(contextProvider);
  }

  /**
   * Static, so code that already holds a Context can build a store without a provider.
   */
  public static SourceSelectionStore newInstance(Context context) {
    return new SourceSelectionStore(context);
  }
}
