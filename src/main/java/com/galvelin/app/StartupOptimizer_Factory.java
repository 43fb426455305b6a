/*
 * Dagger factory that builds a fresh StartupOptimizer from a Context provider and a coil
 * ImageLoader provider each time get is called. newInstance builds one directly from values the
 * caller already holds.
 */
package com.galvelin.app;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class StartupOptimizer_Factory implements Factory<StartupOptimizer> {
  private final Provider<Context> contextProvider;

  private final Provider<coil.ImageLoader> imageLoaderProvider;

  public StartupOptimizer_Factory(Provider<Context> contextProvider,
      Provider<coil.ImageLoader> imageLoaderProvider) {
    this.contextProvider = contextProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public StartupOptimizer get() {
    // The Context is fetched before the image loader, and neither is cached between calls.
    return newInstance(contextProvider.get(), imageLoaderProvider.get());
  }

  public static StartupOptimizer_Factory create(Provider<Context> contextProvider,
      Provider<coil.ImageLoader> imageLoaderProvider) {
    return new StartupOptimizer_Factory(contextProvider, imageLoaderProvider);
  }

  public static StartupOptimizer newInstance(Context context, coil.ImageLoader imageLoader) {
    return new StartupOptimizer(context, imageLoader);
  }
}
