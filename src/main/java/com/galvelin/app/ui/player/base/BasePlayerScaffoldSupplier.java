package com.galvelin.app.ui.player.base;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;


import kotlin.jvm.functions.Function0;

/**
 * Panel actions that need one extra captured value. $captured is a MutableState for kinds 0–3 and a
 * PlayerPlaybackController for the close-all body.
 */
public final class BasePlayerScaffoldSupplier implements Function0 {
   public final Object $captured;
   public final MutableIntState $overlayHost;
   public final MutableState $primaryAction;
   public final MutableState $secondaryContent;
   public final MutableState $heroContent;
   public final MutableState $controlsVisible;
   public final MutableIntState $sourceValue;
   // Selects which of the merged lambda bodies invoke() runs
   public final int $kind;

   /**
    * Fixes kind 4, the close-all branch, which is the only branch that casts $captured to
    * PlayerPlaybackController. Note that captured comes first here but last in the other
    * constructor.
    */
   public BasePlayerScaffoldSupplier(PlayerPlaybackController captured, MutableIntState overlayHost, MutableState primaryAction, MutableState secondaryContent, MutableState heroContent, MutableState controlsVisible, MutableIntState sourceValue) {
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
         return BasePlayerScaffoldKt.showSpeedPanel(this.$overlayHost, this.$primaryAction, this.$secondaryContent, this.$heroContent, this.$controlsVisible, this.$sourceValue, (MutableState)this.$captured);
      case 1:
         return BasePlayerScaffoldKt.showQualityPanel(this.$overlayHost, this.$primaryAction, this.$secondaryContent, this.$heroContent, this.$controlsVisible, this.$sourceValue, (MutableState)this.$captured);
      case 2:
         return BasePlayerScaffoldKt.showEpisodesPanel(this.$overlayHost, this.$primaryAction, this.$secondaryContent, this.$heroContent, this.$controlsVisible, this.$sourceValue, (MutableState)this.$captured);
      case 3:
         return BasePlayerScaffoldKt.showInfoPanel(this.$overlayHost, this.$primaryAction, this.$secondaryContent, this.$heroContent, this.$controlsVisible, this.$sourceValue, (MutableState)this.$captured);
      default:
         return PlayerControlsOverlayContent.onTogglePlayPause((PlayerPlaybackController)this.$captured, this.$overlayHost, this.$primaryAction, this.$secondaryContent, this.$heroContent, this.$controlsVisible, this.$sourceValue);
      }
   }

   /**
    * Only kinds 0 to 3 suit a MutableState captured value. Any other kind reaches closeAllPanels and casts
    * that MutableState to PlayerPlaybackController.
    */
   public BasePlayerScaffoldSupplier(MutableIntState overlayHost, MutableState primaryAction, MutableState secondaryContent, MutableState heroContent, MutableState controlsVisible, MutableIntState sourceValue, MutableState captured, int kind) {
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
