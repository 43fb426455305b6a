/*
 * Supplies the AddonDao by delegating to DatabaseModule: get resolves the database provider, and
 * provideAddonDao asks the module's single INSTANCE for the DAO of that database.
 */
package com.galvelin.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.galvelin.app.data.local.AddonDao;
import com.galvelin.app.data.local.GalvelinDatabase;

import javax.inject.Provider;

public final class DatabaseModule_ProvideAddonDaoFactory implements Factory<AddonDao> {
  private final Provider<GalvelinDatabase> dbProvider;

  public DatabaseModule_ProvideAddonDaoFactory(Provider<GalvelinDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public AddonDao get() {
    return provideAddonDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideAddonDaoFactory create(Provider<GalvelinDatabase> dbProvider) {
    return new DatabaseModule_ProvideAddonDaoFactory(dbProvider);
  }

  public static AddonDao provideAddonDao(GalvelinDatabase db) {
    AddonDao dao = DatabaseModule.INSTANCE.provideAddonDao(db);
    // A null from the module makes this call throw, so get never returns null.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
