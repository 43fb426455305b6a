package com.galvelin.app.di;

import com.google.common.util.concurrent.t;
import com.galvelin.app.data.local.AddonDao;
import com.galvelin.app.data.local.GalvelinDatabase;

import f3.c_2;

import javax.inject.Provider;

public final class DatabaseModule_ProvideAddonDaoFactory implements c_2 {
  private final Provider<GalvelinDatabase> dbProvider;

  public DatabaseModule_ProvideAddonDaoFactory(Provider<GalvelinDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public AddonDao get() {
    // Resolving a DAO always resolves the database provider first; the DAO is then obtained from
    // that database through DatabaseModule.
    return provideAddonDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideAddonDaoFactory create(Provider<GalvelinDatabase> dbProvider) {
    return new DatabaseModule_ProvideAddonDaoFactory(dbProvider);
  }

  public static AddonDao provideAddonDao(GalvelinDatabase db) {
    AddonDao dao = DatabaseModule.INSTANCE.provideAddonDao(db);
    t.i(dao);
    return dao;
  }
}
