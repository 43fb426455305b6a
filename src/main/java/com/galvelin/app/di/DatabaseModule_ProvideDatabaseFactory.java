package com.galvelin.app.di;

import android.content.Context;

import com.google.common.util.concurrent.t;
import com.galvelin.app.data.local.GalvelinDatabase;

import f3.c_2;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDatabaseFactory implements c_2 {
  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GalvelinDatabase get() {
    return provideDatabase(contextProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseFactory create(Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideDatabaseFactory(contextProvider);
  }

  /**
   * This method keeps no database of its own; each call asks DatabaseModule again and passes the
   * result through t.i before returning it.
   */
  public static GalvelinDatabase provideDatabase(Context context) {
    GalvelinDatabase database = DatabaseModule.INSTANCE.provideDatabase(context);
    t.i(database);
    return database;
  }
}
