/*
 * Groups the two Hilt modules for HomeViewModel. KeyModule, installed in
 * ActivityRetainedComponent, adds the view model to the key set. BindsModule, installed in
 * ViewModelComponent, binds HomeViewModel into the view model map as a ViewModel.
 */
package com.galvelin.app.ui.home;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = HomeViewModel.class
)
public final class HomeViewModel_HiltModules {
  /**
   * The private constructors here and in both modules prevent anyone from making an instance;
   * everything in these modules is static or abstract.
   */
  private HomeViewModel_HiltModules() {
  }

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a fixed true, and the KeySet annotation is what marks it as a key set entry.
      return true;
    }
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This is abstract with no body, so Dagger itself supplies the binding from the HomeViewModel
     * it can construct.
     */
    @HiltViewModelMap
    public abstract ViewModel binds(HomeViewModel vm);
  }
}
