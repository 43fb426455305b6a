/*
 * Merges two one-argument callbacks that share field storage. Kind 0 takes a selected menu option
 * string and forwards it to BasePlayerScaffoldKt.onMenuOptionSelected, together with the playback
 * controller and ten state holders. Kind 1 fills a lazy list through
 * DashboardEditorScreenKt.dashboardEditorListContent. Several fields are typed Object so one slot
 * can hold a different type for each kind. Each constructor fixes its own kind, so the casts in
 * invoke line up with what that constructor stored. Because of this, which fields mean what
 * depends entirely on which constructor built the instance, not on the field names.
 */
package com.galvelin.app.ui.player.base;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.material3.SnackbarHostState;




import com.galvelin.app.ui.settings.DashboardEditorScreenKt;
import com.galvelin.app.ui.settings.DashboardViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class BasePlayerDashboardLambda implements Function1 {
   /**
    * Holds the PlayerPlaybackController for kind 0 and the item List for kind 1.
    */
   public final Object $sourceValue;
   public final Object $overlayHost;
   public final MutableState $primaryAction;
   public final MutableState $secondaryContent;
   public final MutableState $heroContent;
   public final MutableState $controlsVisible;
   /**
    * Holds a MutableIntState for kind 0 and the DashboardViewModel for kind 1.
    */
   public final Object $sourceState;
   public final MutableState $callback;
   public final Object $nav;
   public final Object $container;
   public final Object $selectionState;
   // Selects which of the merged lambda bodies invoke() runs
   public final int $kind;

   /**
    * Fixes kind 0. $overlayHost and $sourceState receive MutableIntStates, which invoke casts back
    * to MutableIntState. $nav, $container and $selectionState receive MutableStates.
    */
   public BasePlayerDashboardLambda(PlayerPlaybackController controller, MutableIntState overlayHost, MutableState primaryAction, MutableState secondaryContent, MutableState heroContent, MutableState controlsVisible, MutableIntState sourceState, MutableState callback, MutableState nav, MutableState container, MutableState selectionState) {
      this.$kind = 0;
      this.$sourceValue = controller;
      this.$overlayHost = overlayHost;
      this.$primaryAction = primaryAction;
      this.$secondaryContent = secondaryContent;
      this.$heroContent = heroContent;
      this.$controlsVisible = controlsVisible;
      this.$sourceState = sourceState;
      this.$callback = callback;
      this.$nav = nav;
      this.$container = container;
      this.$selectionState = selectionState;
   }

   @Override
   public final Object invoke(Object argument) {
      switch(this.$kind) {
      case 0:
         // The argument must be the chosen option as a String, or the cast throws
         // ClassCastException.
         return BasePlayerScaffoldKt.onMenuOptionSelected((PlayerPlaybackController)this.$sourceValue, (MutableIntState)this.$overlayHost, this.$primaryAction, this.$secondaryContent, this.$heroContent, this.$controlsVisible, (MutableIntState)this.$sourceState, this.$callback, (MutableState)this.$nav, (MutableState)this.$container, (MutableState)this.$selectionState, (String)argument);
      default:
         // The values are passed in the same order as the kind-1 constructor's parameters: items,
         // scope, view model, list state, modifier, two states, snackbar host, and three more
         // states. The argument must be the LazyListScope being filled.
         return DashboardEditorScreenKt.dashboardEditorListContent((List)this.$sourceValue, (CoroutineScope)this.$overlayHost, (DashboardViewModel)this.$sourceState, (LazyListState)this.$nav, (Modifier)this.$container, this.$primaryAction, this.$secondaryContent, (SnackbarHostState)this.$selectionState, this.$heroContent, this.$controlsVisible, this.$callback, (LazyListScope)argument);
      }
   }

   /**
    * Kind is fixed at 1. Items go into $sourceValue and the view model into $sourceState, and
    * invoke expects a LazyListScope argument.
    */
   public BasePlayerDashboardLambda(List items, CoroutineScope overlayHost, DashboardViewModel viewModel, LazyListState nav, Modifier container, MutableState primaryAction, MutableState secondaryContent, SnackbarHostState selectionState, MutableState heroContent, MutableState controlsVisible, MutableState callback) {
      // The fields are assigned in a different order from the parameters, but each parameter still
      // goes to the slot that invoke's kind-1 branch reads.
      this.$kind = 1;
      this.$sourceValue = items;
      this.$overlayHost = overlayHost;
      this.$sourceState = viewModel;
      this.$nav = nav;
      this.$container = container;
      this.$primaryAction = primaryAction;
      this.$secondaryContent = secondaryContent;
      this.$selectionState = selectionState;
      this.$heroContent = heroContent;
      this.$controlsVisible = controlsVisible;
      this.$callback = callback;
   }
}
