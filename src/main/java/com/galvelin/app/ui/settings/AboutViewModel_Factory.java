/*
 * Builds AboutViewModel instances for the dependency graph: the graph holds a Provider of
 * AppUpdateManager, and each get() call takes the manager from that provider and passes it to
 * newInstance.
 */
package com.galvelin.app.ui.settings;

import com.galvelin.app.data.update.AppUpdateManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AboutViewModel_Factory implements Factory<AboutViewModel> {
  private final Provider<AppUpdateManager> updateManagerProvider;

  public AboutViewModel_Factory(Provider<AppUpdateManager> updateManagerProvider) {
    this.updateManagerProvider = updateManagerProvider;
  }

  @Override
  public AboutViewModel get() {
    // The provider is asked again on every call, so the manager's own scope decides whether view
    // models share one manager.
    return newInstance(updateManagerProvider.get());
  }

  public static AboutViewModel_Factory create(Provider<AppUpdateManager> updateManagerProvider) {
    return new AboutViewModel_Factory(updateManagerProvider);
  }

  /**
   * Static so callers that already hold a manager can build the view model without a provider.
   */
  public static AboutViewModel newInstance(AppUpdateManager updateManager) {
    return new AboutViewModel(updateManager);
  }
}
