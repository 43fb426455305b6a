/*
 * Fills two fields of an existing GalvelinApplication, one from a coil ImageLoader provider and
 * one from a StartupOptimizer provider. injectMembers fetches the image loader before the
 * optimizer. The static inject methods let a caller set either field alone with a value it already
 * holds.
 */
package com.galvelin.app;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Sets GalvelinApplication's injectable fields after the object already exists. Each injectMembers
 * call asks both providers again, so the provider's scope decides whether instances are shared.
 */
public final class GalvelinApplication_MembersInjector implements MembersInjector<GalvelinApplication> {
  private final Provider<coil.ImageLoader> imageLoaderProvider;

  private final Provider<StartupOptimizer> startupOptimizerProvider;

  public GalvelinApplication_MembersInjector(Provider<coil.ImageLoader> imageLoaderProvider,
      Provider<StartupOptimizer> startupOptimizerProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.startupOptimizerProvider = startupOptimizerProvider;
  }

  /**
   * Only calls the constructor; no provider is queried until injectMembers runs.
   */
  public static MembersInjector<GalvelinApplication> create(
      Provider<coil.ImageLoader> imageLoaderProvider,
      Provider<StartupOptimizer> startupOptimizerProvider) {
    return new GalvelinApplication_MembersInjector(imageLoaderProvider, startupOptimizerProvider);
  }

  @Override
  public void injectMembers(GalvelinApplication instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
    injectStartupOptimizer(instance, startupOptimizerProvider.get());
  }

  /**
   * Assigns the field with no null check, so a null value is stored as given.
   */
  public static void injectImageLoader(GalvelinApplication instance, coil.ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectStartupOptimizer(GalvelinApplication instance,
      StartupOptimizer startupOptimizer) {
    instance.startupOptimizer = startupOptimizer;
  }
}
