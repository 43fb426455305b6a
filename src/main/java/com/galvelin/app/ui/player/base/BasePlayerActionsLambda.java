package com.galvelin.app.ui.player.base;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;


import kotlin.jvm.functions.Function0;

/**
 * Controller actions for kinds 0–3 plus a close-panel action. $sourceValue holds the controller
 * for kinds 0–3 and an MutableIntState for the close-panel action.
 */
public final class BasePlayerActionsLambda implements Function0 {
   // Selects which of the merged lambda bodies invoke() runs
   public final int $kind;
   public final MutableIntState $controlsVisible;
   public final MutableState $primaryAction;
   public final MutableState $secondaryContent;
   public final Object $sourceValue;

   @Override
   public final Object invoke() {
      switch(this.$kind) {
      case 0:
         return BasePlayerScaffoldKt.togglePlayPause((PlayerPlaybackController)this.$sourceValue, this.$controlsVisible, this.$primaryAction, this.$secondaryContent);
      case 1:
         return BasePlayerScaffoldKt.seekForward((PlayerPlaybackController)this.$sourceValue, this.$controlsVisible, this.$primaryAction, this.$secondaryContent);
      case 2:
         return BasePlayerScaffoldKt.seekBackward((PlayerPlaybackController)this.$sourceValue, this.$controlsVisible, this.$primaryAction, this.$secondaryContent);
      case 3:
         return BasePlayerScaffoldKt.restartPlayback((PlayerPlaybackController)this.$sourceValue, this.$controlsVisible, this.$primaryAction, this.$secondaryContent);
      default:
         return PlayerControlsOverlayContent.onHideControlsRequested(this.$controlsVisible, this.$primaryAction, this.$secondaryContent, (MutableIntState)this.$sourceValue);
      }
   }

   /**
    * Kind is fixed at 4, so $sourceValue is the MutableIntState that closePanel receives.
    */
   public BasePlayerActionsLambda(MutableIntState $controlsVisible, MutableState $primaryAction, MutableState $secondaryContent, MutableIntState $sourceValue) {
      this.$kind = 4;
      this.$controlsVisible = $controlsVisible;
      this.$primaryAction = $primaryAction;
      this.$secondaryContent = $secondaryContent;
      this.$sourceValue = $sourceValue;
   }

   /**
    * Only kinds 0 to 3 fit a controller. Any other kind sends the controller to closePanel cast as
    * MutableIntState.
    */
   public BasePlayerActionsLambda(PlayerPlaybackController controller, MutableIntState controlsVisible, MutableState primaryAction, MutableState secondaryContent, int kind) {
      this.$kind = kind;
      this.$sourceValue = controller;
      this.$controlsVisible = controlsVisible;
      this.$primaryAction = primaryAction;
      this.$secondaryContent = secondaryContent;
   }
}
