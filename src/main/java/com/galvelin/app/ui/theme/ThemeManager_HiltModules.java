/*
 * Registers ThemeManager with Hilt's ViewModel map in two parts. KeyModule, in the
 * activity-retained component, contributes the key set marker, and BindsModule, in the ViewModel
 * component, binds ThemeManager as a ViewModel.
 */
package com.galvelin.app.ui.theme;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = ThemeManager.class)
public final class ThemeManager_HiltModules {
  /**
   * The private constructor keeps this holder class from being instantiated; only its nested
   * modules are used.
   */
  private ThemeManager_HiltModules() {
  }

  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    private KeyModule() {
    }

    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @InstallIn({ViewModelComponent.class})
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(ThemeManager viewModel);
  }
}
