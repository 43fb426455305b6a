/*
 * A Dagger factory that builds HomeViewModel from three providers. get pulls one value from each
 * provider and passes them to newInstance, which calls the constructor. create is a static
 * alternative to the constructor for wrapping the providers.
 */
package com.galvelin.app.ui.home;

import android.content.Context;

import com.galvelin.app.data.local.AddonDao;
import com.galvelin.app.data.repository.AddonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<AddonRepository> repositoryProvider;

  private final Provider<AddonDao> daoProvider;

  private final Provider<Context> contextProvider;

  public HomeViewModel_Factory(Provider<AddonRepository> repositoryProvider,
      Provider<AddonDao> daoProvider, Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.daoProvider = daoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public HomeViewModel get() {
    // Every get asks each provider again. Whether the repository, DAO or Context is shared
    // therefore depends on the provider's scope, and each call returns a new HomeViewModel.
    return newInstance(repositoryProvider.get(), daoProvider.get(), contextProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<AddonRepository> repositoryProvider,
      Provider<AddonDao> daoProvider, Provider<Context> contextProvider) {
    return new HomeViewModel_Factory(repositoryProvider, daoProvider, contextProvider);
  }

  /**
   * This builds the view model directly from ready values, without providers. The arguments go to
   * the constructor in the same order they come in.
   */
  public static HomeViewModel newInstance(AddonRepository repository, AddonDao dao,
      Context context) {
    return new HomeViewModel(repository, dao, context);
  }
}
