package com.galvelin.app.ui.player.base;

import W.a0_2;
import W.c0_2;

import kotlin.jvm.functions.Function0;

/**
 * Panel actions that need one extra captured value. $captured is a c0_2 for kinds 0–3 and a
 * PlayerPlaybackController for the close-all body.
 */
public final class BasePlayerScaffoldSupplier implements Function0 {
   public final Object $captured;
   public final a0_2 $overlayHost;
   public final c0_2 $primaryAction;
   public final c0_2 $secondaryContent;
   public final c0_2 $heroContent;
   public final c0_2 $controlsVisible;
   public final a0_2 $sourceValue;
   // Selects which of the merged lambda bodies invoke() runs
   public final int $kind;

   /**
    * Fixes kind 4, the close-all branch, which is the only branch that casts $captured to
    * PlayerPlaybackController. Note that captured comes first here but last in the other
    * constructor.
    */
   public BasePlayerScaffoldSupplier(PlayerPlaybackController captured, a0_2 overlayHost, c0_2 primaryAction, c0_2 secondaryContent, c0_2 heroContent, c0_2 controlsVisible, a0_2 sourceValue) {
      this.$kind = 4;
      this.$captured = captured;
      this.$overlayHost = overlayHost;
      this.$primaryAction = primaryAction;
      this.$secondaryContent = secondaryContent;
      this.$heroContent = heroContent;
      this.$controlsVisible = controlsVisible;
      this.$sourceValue = sourceValue;
   }

   @Override
   public final Object invoke() {
      switch(this.$kind) {
      case 0:
         return BasePlayerScaffoldKt.showSpeedPanel(this.$overlayHost, this.$primaryAction, this.$secondaryContent, this.$heroContent, this.$controlsVisible, this.$sourceValue, (c0_2)this.$captured);
      case 1:
         return BasePlayerScaffoldKt.showQualityPanel(this.$overlayHost, this.$primaryAction, this.$secondaryContent, this.$heroContent, this.$controlsVisible, this.$sourceValue, (c0_2)this.$captured);
      case 2:
         return BasePlayerScaffoldKt.showEpisodesPanel(this.$overlayHost, this.$primaryAction, this.$secondaryContent, this.$heroContent, this.$controlsVisible, this.$sourceValue, (c0_2)this.$captured);
      case 3:
         return BasePlayerScaffoldKt.showInfoPanel(this.$overlayHost, this.$primaryAction, this.$secondaryContent, this.$heroContent, this.$controlsVisible, this.$sourceValue, (c0_2)this.$captured);
      default:
         return BasePlayerScaffoldKt$BasePlayerScaffold$15$8.closeAllPanels((PlayerPlaybackController)this.$captured, this.$overlayHost, this.$primaryAction, this.$secondaryContent, this.$heroContent, this.$controlsVisible, this.$sourceValue);
      }
   }

   /**
    * Only kinds 0 to 3 suit a c0_2 captured value. Any other kind reaches closeAllPanels and casts
    * that c0_2 to PlayerPlaybackController.
    */
   public BasePlayerScaffoldSupplier(a0_2 overlayHost, c0_2 primaryAction, c0_2 secondaryContent, c0_2 heroContent, c0_2 controlsVisible, a0_2 sourceValue, c0_2 captured, int kind) {
      this.$kind = kind;
      this.$overlayHost = overlayHost;
      this.$primaryAction = primaryAction;
      this.$secondaryContent = secondaryContent;
      this.$heroContent = heroContent;
      this.$controlsVisible = controlsVisible;
      this.$sourceValue = sourceValue;
      this.$captured = captured;
   }
}
