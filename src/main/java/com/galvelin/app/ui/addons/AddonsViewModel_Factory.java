/*
 * Supplies AddonsViewModel instances to Dagger from a provider of AddonRepository. create and the
 * constructor only keep the provider. get() fetches a repository from it and builds a new view
 * model through newInstance on every call.
 */
package com.galvelin.app.ui.addons;

import com.galvelin.app.data.repository.AddonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddonsViewModel_Factory implements Factory<AddonsViewModel> {
  private final Provider<AddonRepository> repositoryProvider;

  public AddonsViewModel_Factory(Provider<AddonRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddonsViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static AddonsViewModel_Factory create(Provider<AddonRepository> repositoryProvider) {
    return new AddonsViewModel_Factory(repositoryProvider);
  }

  public static AddonsViewModel newInstance(AddonRepository repository) {
    return new AddonsViewModel(repository);
  }
}
