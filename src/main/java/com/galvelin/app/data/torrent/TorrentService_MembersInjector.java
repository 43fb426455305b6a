/*
 * Sets the engine field on a TorrentService: injectMembers resolves the TorrServerEngine provider,
 * and injectEngine writes the value straight into the instance's field.
 */
package com.galvelin.app.data.torrent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TorrentService_MembersInjector implements MembersInjector {
  private final Provider<TorrServerEngine> engineProvider;

  public TorrentService_MembersInjector(Provider<TorrServerEngine> engineProvider) {
    this.engineProvider = engineProvider;
  }

  public static MembersInjector create(Provider<TorrServerEngine> engineProvider) {
    return new TorrentService_MembersInjector(engineProvider);
  }

  /**
   * This untyped overload casts to TorrentService, so passing any other object type throws
   * ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((TorrentService) instance);
  }

  public void injectMembers(TorrentService instance) {
    injectEngine(instance, engineProvider.get());
  }

  public static void injectEngine(TorrentService instance, TorrServerEngine engine) {
    instance.engine = engine;
  }
}
