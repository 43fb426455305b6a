/*
 * Registers DashboardViewModel with Hilt's view model support. BindsModule, in ViewModelComponent,
 * places the class in the view model map. KeyModule, in ActivityRetainedComponent, contributes its
 * key to the key set that the two lookups are checked against.
 */
package com.galvelin.app.ui.settings;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = DashboardViewModel.class
)
public final class DashboardViewModel_HiltModules {
  /**
   * Pure holder for the nested modules and never instantiated.
   */
  private DashboardViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract binding: the graph supplies the factory-built DashboardViewModel under the
     * ViewModel type.
     */
    @HiltViewModelMap
    public abstract ViewModel binds(DashboardViewModel vm);
  }

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
