package com.galvelin.app.ui.player.base;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;


import kotlin.jvm.functions.Function0;

/**
 * Panel actions that need one extra captured value. $captured is a MutableState for kinds 0–3 and a
 * PlayerPlaybackController for the play/pause body.
 */
public final class BasePlayerScaffoldSupplier implements Function0 {
   public final Object $captured;
   public final MutableIntState $interactionSignal;
   public final MutableState $showPauseOverlay;
   public final MutableState $backHideArmed;
   public final MutableState $heroContent;
   public final MutableState $controlsVisible;
   public final MutableIntState $hideControlsSignal;
   // Selects which of the merged lambda bodies invoke() runs
   public final int $kind;

   /**
    * Fixes kind 4, the play/pause branch, which is the only branch that casts $captured to
    * PlayerPlaybackController. Note that captured comes first here but last in the other
    * constructor.
    */
   public BasePlayerScaffoldSupplier(PlayerPlaybackController captured, MutableIntState interactionSignal, MutableState showPauseOverlay, MutableState backHideArmed, MutableState heroContent, MutableState controlsVisible, MutableIntState hideControlsSignal) {
      this.$kind = 4;
      this.$captured = captured;
      this.$interactionSignal = interactionSignal;
      this.$showPauseOverlay = showPauseOverlay;
      this.$backHideArmed = backHideArmed;
      this.$heroContent = heroContent;
      this.$controlsVisible = controlsVisible;
      this.$hideControlsSignal = hideControlsSignal;
   }

   @Override
   public final Object invoke() {
      switch(this.$kind) {
      case 0:
         return BasePlayerScaffoldKt.showOffsetBar(this.$interactionSignal, this.$showPauseOverlay, this.$backHideArmed, this.$heroContent, this.$controlsVisible, this.$hideControlsSignal, (MutableState)this.$captured);
      case 1:
         return BasePlayerScaffoldKt.showSizeBar(this.$interactionSignal, this.$showPauseOverlay, this.$backHideArmed, this.$heroContent, this.$controlsVisible, this.$hideControlsSignal, (MutableState)this.$captured);
      case 2:
         return BasePlayerScaffoldKt.showDelayBar(this.$interactionSignal, this.$showPauseOverlay, this.$backHideArmed, this.$heroContent, this.$controlsVisible, this.$hideControlsSignal, (MutableState)this.$captured);
      case 3:
         return BasePlayerScaffoldKt.showColorBar(this.$interactionSignal, this.$showPauseOverlay, this.$backHideArmed, this.$heroContent, this.$controlsVisible, this.$hideControlsSignal, (MutableState)this.$captured);
      default:
         return PlayerControlsOverlayContent.onTogglePlayPause((PlayerPlaybackController)this.$captured, this.$interactionSignal, this.$showPauseOverlay, this.$backHideArmed, this.$heroContent, this.$controlsVisible, this.$hideControlsSignal);
      }
   }

   /**
    * Only kinds 0 to 3 suit a MutableState captured value. Any other kind reaches onTogglePlayPause and casts
    * that MutableState to PlayerPlaybackController.
    */
   public BasePlayerScaffoldSupplier(MutableIntState interactionSignal, MutableState showPauseOverlay, MutableState backHideArmed, MutableState heroContent, MutableState controlsVisible, MutableIntState hideControlsSignal, MutableState captured, int kind) {
      this.$kind = kind;
      this.$interactionSignal = interactionSignal;
      this.$showPauseOverlay = showPauseOverlay;
      this.$backHideArmed = backHideArmed;
      this.$heroContent = heroContent;
      this.$controlsVisible = controlsVisible;
      this.$hideControlsSignal = hideControlsSignal;
      this.$captured = captured;
   }
}
