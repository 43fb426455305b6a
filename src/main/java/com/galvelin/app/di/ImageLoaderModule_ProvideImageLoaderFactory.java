/*
 * Adapts ImageLoaderModule's image loader method to the factory interface, so that a Context and
 * an OkHttpClient supplied by other providers become a coil ImageLoader. Nothing is cached in this
 * factory, so a loader is requested from the module on every get.
 */
package com.galvelin.app.di;

import android.content.Context;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import coil.ImageLoader;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Each get call resolves the Context provider and then the OkHttpClient provider, hands both to
 * ImageLoaderModule.provideImageLoader, and passes the result through Preconditions.checkNotNullFromProvides before returning it.
 */
public final class ImageLoaderModule_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ImageLoaderModule_ProvideImageLoaderFactory(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ImageLoader get() {
    return provideImageLoader(contextProvider.get(), okHttpClientProvider.get());
  }

  public static ImageLoaderModule_ProvideImageLoaderFactory create(
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new ImageLoaderModule_ProvideImageLoaderFactory(contextProvider, okHttpClientProvider);
  }

  public static ImageLoader provideImageLoader(Context context, OkHttpClient okHttpClient) {
    ImageLoader imageLoader = ImageLoaderModule.INSTANCE.provideImageLoader(context, okHttpClient);
    // This call throws if the module returns null, so a null loader never reaches callers.
    Preconditions.checkNotNullFromProvides(imageLoader);
    return imageLoader;
  }
}
