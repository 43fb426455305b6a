/*
 * Builds IntegrationsViewModel instances from two providers held for the graph, one for
 * StremioAuthManager and one for AddonRepository. Each get() call resolves both and passes them to
 * newInstance.
 */
package com.galvelin.app.ui.settings;

import com.galvelin.app.data.auth.StremioAuthManager;
import com.galvelin.app.data.repository.AddonRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class IntegrationsViewModel_Factory implements Factory<IntegrationsViewModel> {
  private final Provider<StremioAuthManager> stremioAuthManagerProvider;

  private final Provider<AddonRepository> addonRepositoryProvider;

  public IntegrationsViewModel_Factory(Provider<StremioAuthManager> stremioAuthManagerProvider,
      Provider<AddonRepository> addonRepositoryProvider) {
    this.stremioAuthManagerProvider = stremioAuthManagerProvider;
    this.addonRepositoryProvider = addonRepositoryProvider;
  }

  @Override
  public IntegrationsViewModel get() {
    // Both providers are resolved on every call, auth manager first, matching the view model
    // constructor's parameter order.
    return newInstance(stremioAuthManagerProvider.get(), addonRepositoryProvider.get());
  }

  /**
   * Static creation point used by the graph. It only stores the two providers and resolves nothing
   * yet.
   */
  public static IntegrationsViewModel_Factory create(
      Provider<StremioAuthManager> stremioAuthManagerProvider,
      Provider<AddonRepository> addonRepositoryProvider) {
    return new IntegrationsViewModel_Factory(stremioAuthManagerProvider, addonRepositoryProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the view model without providers.
   */
  public static IntegrationsViewModel newInstance(StremioAuthManager stremioAuthManager,
      AddonRepository addonRepository) {
    return new IntegrationsViewModel(stremioAuthManager, addonRepository);
  }
}
