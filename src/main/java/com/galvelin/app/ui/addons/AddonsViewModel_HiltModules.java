/*
 * Registers AddonsViewModel with Hilt's view model map in two steps. KeyModule adds its key to the
 * key set in the activity-retained component, and BindsModule binds the class as a ViewModel in
 * the view model component.
 */
package com.galvelin.app.ui.addons;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AddonsViewModel.class
)
public final class AddonsViewModel_HiltModules {
  /**
   * The private constructors here and in both nested modules stop these holders from being
   * instantiated, since they only carry annotations and static or abstract members.
   */
  private AddonsViewModel_HiltModules() {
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

  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(AddonsViewModel vm);
  }
}
