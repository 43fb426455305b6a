package com.galvelin.app.di;

import android.content.Context;

import com.google.common.util.concurrent.t;

import f3.c_2;

import i2.f_2;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Each get call resolves the Context provider and then the OkHttpClient provider, hands both to
 * ImageLoaderModule.provideImageLoader, and passes the result through t.i before returning it.
 */
public final class ImageLoaderModule_ProvideImageLoaderFactory implements c_2 {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ImageLoaderModule_ProvideImageLoaderFactory(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public f_2 get() {
    return provideImageLoader(contextProvider.get(), okHttpClientProvider.get());
  }

  public static ImageLoaderModule_ProvideImageLoaderFactory create(
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new ImageLoaderModule_ProvideImageLoaderFactory(contextProvider, okHttpClientProvider);
  }

  public static f_2 provideImageLoader(Context context, OkHttpClient okHttpClient) {
    f_2 imageLoader = ImageLoaderModule.INSTANCE.provideImageLoader(context, okHttpClient);
    t.i(imageLoader);
    return imageLoader;
  }
}
