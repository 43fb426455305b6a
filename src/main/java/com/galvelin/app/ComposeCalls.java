/*
 * Static bridges that take a Composer as an ordinary argument and make one delegated call to a
 * Compose, Lifecycle or Hilt composable with it, filling in the trailing integer arguments those
 * functions expect. They hold no state, so remembering, keying and the order of calls in
 * composition are all the callee's.
 */
package com.galvelin.app;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import com.galvelin.app.data.model.ThemeEntity;
import com.galvelin.app.ui.theme.ThemeKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

/**
 * The composables that the lowered content of MainActivityOnCreateLambda calls with an explicit
 * composer. Kotlin cannot call a composable that way, so these forward to the real ones.
 */
public final class ComposeCalls {
  private ComposeCalls() {
  }

  /**
   * The first value is the flow's current value, and the state follows later emissions while this
   * call stays in composition.
   */
  public static <T> State<T> collectAsState(StateFlow<? extends T> flow, Composer composer) {
    return SnapshotStateKt.collectAsState(flow, null, composer, 0, 1);
  }

  /**
   * init runs only when nothing is saved or remembered for this call site, and a change in any
   * element of inputs discards the old value.
   */
  public static Object rememberSaveable(Object[] inputs, Function0<?> init, Composer composer) {
    return RememberSaveableKt.rememberSaveable(inputs, null, null, init, composer, 0, 6);
  }

  /**
   * In this one-key form composer comes first, unlike the three-key form below. The block is
   * cancelled and relaunched whenever key changes.
   */
  public static void LaunchedEffect(Composer composer, Object key, Function2 block) {
    EffectsKt.LaunchedEffect(key, block, composer, 0);
  }

  /**
   * The block is cancelled and relaunched when any of the three keys differs from the previous
   * composition.
   */
  public static void LaunchedEffect(Object key1, Object key2, Object key3, Function2 block, Composer composer) {
    EffectsKt.LaunchedEffect(key1, key2, key3, block, composer, 0);
  }

  public static CoroutineScope rememberCoroutineScope(Composer composer) {
    return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
  }

  /**
   * Comes from the nearest LocalViewModelStoreOwner provider and may be null when none is set.
   */
  public static ViewModelStoreOwner currentViewModelStoreOwner(Composer composer) {
    return LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
  }

  public static ViewModelProvider.Factory createHiltViewModelFactory(ViewModelStoreOwner owner, Composer composer) {
    return HiltViewModelKt.createHiltViewModelFactory(owner, composer, 0);
  }

  /**
   * The key argument is null, so the store keys the model by its class, and the same owner and
   * class return the same instance.
   */
  public static <T extends ViewModel> T viewModel(Class<T> modelClass, ViewModelStoreOwner owner,
      ViewModelProvider.Factory factory, CreationExtras extras, Composer composer) {
    return ViewModelKt.viewModel(modelClass, owner, null, factory, extras, composer, 0, 0);
  }

  public static Function2 rememberComposableLambda(int key, Composer composer, Object block) {
    return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
  }

  /**
   * changed and defaults go through untouched, so callers must pass the masks GalvelinTheme itself
   * expects.
   */
  public static void GalvelinTheme(ThemeEntity theme, Function2 content, Composer composer, int changed, int defaults) {
    ThemeKt.GalvelinTheme(theme, content, composer, changed, defaults);
  }
}
