package com.galvelin.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.galvelin.app.data.local.GalvelinDatabase;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDatabaseFactory implements Factory<GalvelinDatabase> {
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
   * result through Preconditions.checkNotNullFromProvides before returning it.
   */
  public static GalvelinDatabase provideDatabase(Context context) {
    GalvelinDatabase database = DatabaseModule.INSTANCE.provideDatabase(context);
    Preconditions.checkNotNullFromProvides(database);
    return database;
  }
}
