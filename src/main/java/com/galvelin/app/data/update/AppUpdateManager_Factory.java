/*
 * Supplies AppUpdateManager objects from an OkHttpClient and a Context. get resolves the client
 * provider first, then the Context provider, and newInstance passes both to the constructor in
 * that order, building a new manager on each call.
 */
package com.galvelin.app.data.update;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppUpdateManager_Factory implements Factory<AppUpdateManager> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Context> contextProvider;

  public AppUpdateManager_Factory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Context> contextProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppUpdateManager get() {
    return newInstance(okHttpClientProvider.get(), contextProvider.get());
  }

  public static AppUpdateManager_Factory create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Context> contextProvider) {
    return new AppUpdateManager_Factory(okHttpClientProvider, contextProvider);
  }

  /**
   * Static, so code that already holds both values can build a manager without providers.
   */
  public static AppUpdateManager newInstance(OkHttpClient okHttpClient, Context context) {
    return new AppUpdateManager(okHttpClient, context);
  }
}
