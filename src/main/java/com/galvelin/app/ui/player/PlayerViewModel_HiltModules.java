/*
 * Registers PlayerViewModel with Hilt's view model map in two parts. KeyModule, installed in the
 * activity-retained component, adds the class to the key set. BindsModule, installed in the view
 * model component, binds PlayerViewModel as a ViewModel under that key. The private constructors
 * stop instances of the holder classes from being made.
 */
package com.galvelin.app.ui.player;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = PlayerViewModel.class
)
public final class PlayerViewModel_HiltModules {
  private PlayerViewModel_HiltModules() {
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
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(PlayerViewModel vm);
  }
}
