package com.galvelin.app.di;

import com.google.common.util.concurrent.t;

import f3.c_2;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements c_2 {
  @Override
  public OkHttpClient get() {
    return provideOkHttpClient();
  }

  /**
   * Takes no inputs and holds no state, so one holder instance serves every caller; each get call
   * still asks NetworkModule for a client.
   */
  public static NetworkModule_ProvideOkHttpClientFactory create() {
    return InstanceHolder.getInstance();
  }

  public static OkHttpClient provideOkHttpClient() {
    OkHttpClient client = NetworkModule.INSTANCE.provideOkHttpClient();
    t.i(client);
    return client;
  }

  public static final class InstanceHolder {
    private static final NetworkModule_ProvideOkHttpClientFactory INSTANCE = new NetworkModule_ProvideOkHttpClientFactory();

    private InstanceHolder() {}

    public static NetworkModule_ProvideOkHttpClientFactory getInstance() {
      return INSTANCE;
    }
  }
}
