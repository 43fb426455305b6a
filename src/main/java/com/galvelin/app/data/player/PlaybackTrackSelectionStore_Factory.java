/*
 * Supplies PlaybackTrackSelectionStore objects for dependency injection: get resolves the Context
 * provider and hands the Context to newInstance, which calls the constructor, so each get call
 * builds a fresh store.
 */
package com.galvelin.app.data.player;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaybackTrackSelectionStore_Factory implements Factory<PlaybackTrackSelectionStore> {
  private final Provider<Context> contextProvider;

  public PlaybackTrackSelectionStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PlaybackTrackSelectionStore get() {
    // The Context is fetched when get runs, not when the factory is built, so whatever the
    // provider returns at that moment is used.
    return newInstance(contextProvider.get());
  }

  public static PlaybackTrackSelectionStore_Factory create(Provider<Context> contextProvider) {
    return new PlaybackTrackSelectionStore_Factory(contextProvider);
  }

  public static PlaybackTrackSelectionStore newInstance(Context context) {
    return new PlaybackTrackSelectionStore(context);
  }
}
