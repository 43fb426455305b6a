package com.galvelin.app.ui.player.base;

import D3.B_2;

import T.C0_2;

import W.a0_2;
import W.c0_2;

import com.galvelin.app.ui.settings.DashboardEditorScreenKt;
import com.galvelin.app.ui.settings.DashboardViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Two unrelated bodies share this class: the player menu-option handler (kind 0) and the dashboard
 * editor list content (kind 1). The Object fields change type with the kind.
 */
public final class BasePlayerDashboardLambda implements Function1 {
   public final Object $sourceValue;
   public final Object $overlayHost;
   public final c0_2 $primaryAction;
   public final c0_2 $secondaryContent;
   public final c0_2 $heroContent;
   public final c0_2 $controlsVisible;
   public final Object $sourceState;
   public final c0_2 $callback;
   public final Object $nav;
   public final Object $container;
   public final Object $selectionState;
   // Selects which of the merged lambda bodies invoke() runs
   public final int $kind;

   /**
    * Kind is fixed at 0. $sourceValue holds the controller, and invoke expects the selected option
    * as a String.
    */
   public BasePlayerDashboardLambda(PlayerPlaybackController controller, a0_2 overlayHost, c0_2 primaryAction, c0_2 secondaryContent, c0_2 heroContent, c0_2 controlsVisible, a0_2 sourceState, c0_2 callback, c0_2 nav, c0_2 container, c0_2 selectionState) {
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
      // The two constructors are the only places that set $kind, to 0 or 1, so default always
      // means the dashboard branch.
      switch(this.$kind) {
      case 0:
         return BasePlayerScaffoldKt.onMenuOptionSelected((PlayerPlaybackController)this.$sourceValue, (a0_2)this.$overlayHost, this.$primaryAction, this.$secondaryContent, this.$heroContent, this.$controlsVisible, (a0_2)this.$sourceState, this.$callback, (c0_2)this.$nav, (c0_2)this.$container, (c0_2)this.$selectionState, (String)argument);
      default:
         return DashboardEditorScreenKt.dashboardEditorListContent((List)this.$sourceValue, (B_2)this.$overlayHost, (DashboardViewModel)this.$sourceState, (y.x_2)this.$nav, (k0.r_2)this.$container, this.$primaryAction, this.$secondaryContent, (C0_2)this.$selectionState, this.$heroContent, this.$controlsVisible, this.$callback, (y.r_2)argument);
      }
   }

   /**
    * Kind is fixed at 1. Items go into $sourceValue and the view model into $sourceState, and
    * invoke expects a y.r_2 argument.
    */
   public BasePlayerDashboardLambda(List items, B_2 overlayHost, DashboardViewModel viewModel, y.x_2 nav, k0.r_2 container, c0_2 primaryAction, c0_2 secondaryContent, C0_2 selectionState, c0_2 heroContent, c0_2 controlsVisible, c0_2 callback) {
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
