/*
 * Registers DetailsViewModel with Hilt through two nested modules. One binds it into the view
 * model map of ViewModelComponent; the other adds its key to the key set in
 * ActivityRetainedComponent. The outer class has a private constructor and only groups the
 * modules.
 */
package com.galvelin.app.ui.details;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = DetailsViewModel.class
)
public final class DetailsViewModel_HiltModules {
  private DetailsViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(DetailsViewModel vm);
  }

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is fixed at true; the annotation is what contributes the key.
      return true;
    }
  }
}
