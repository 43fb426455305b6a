/*
 * Dagger Factory that builds a SearchViewModel from an AddonRepository. get asks the provider for
 * a repository on each call. newInstance takes a repository directly, with no provider involved.
 */
package com.galvelin.app.ui.search;

import com.galvelin.app.data.repository.AddonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<AddonRepository> repositoryProvider;

  public SearchViewModel_Factory(Provider<AddonRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchViewModel get() {
    // Nothing is cached, so two calls to get yield two distinct SearchViewModel instances.
    return newInstance(repositoryProvider.get());
  }

  public static SearchViewModel_Factory create(Provider<AddonRepository> repositoryProvider) {
    return new SearchViewModel_Factory(repositoryProvider);
  }

  public static SearchViewModel newInstance(AddonRepository repository) {
    return new SearchViewModel(repository);
  }
}
