package com.galvelin.app.ui.player.base;

import W.a0_2;
import W.c0_2;

import kotlin.jvm.functions.Function0;

/**
 * Controller actions for kinds 0–3 plus a close-panel action. $sourceValue holds the controller
 * for kinds 0–3 and an a0_2 for the close-panel action.
 */
public final class BasePlayerActionsLambda implements Function0 {
   // Selects which of the merged lambda bodies invoke() runs
   public final int $kind;
   public final a0_2 $controlsVisible;
   public final c0_2 $primaryAction;
   public final c0_2 $secondaryContent;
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
         return BasePlayerScaffoldKt$BasePlayerScaffold$15$8.closePanel(this.$controlsVisible, this.$primaryAction, this.$secondaryContent, (a0_2)this.$sourceValue);
      }
   }

   /**
    * Kind is fixed at 4, so $sourceValue is the a0_2 that closePanel receives.
    */
   public BasePlayerActionsLambda(a0_2 $controlsVisible, c0_2 $primaryAction, c0_2 $secondaryContent, a0_2 $sourceValue) {
      this.$kind = 4;
      this.$controlsVisible = $controlsVisible;
      this.$primaryAction = $primaryAction;
      this.$secondaryContent = $secondaryContent;
      this.$sourceValue = $sourceValue;
   }

   /**
    * Only kinds 0 to 3 fit a controller. Any other kind sends the controller to closePanel cast as
    * a0_2.
    */
   public BasePlayerActionsLambda(PlayerPlaybackController controller, a0_2 controlsVisible, c0_2 primaryAction, c0_2 secondaryContent, int kind) {
      this.$kind = kind;
      this.$sourceValue = controller;
      this.$controlsVisible = controlsVisible;
      this.$primaryAction = primaryAction;
      this.$secondaryContent = secondaryContent;
   }
}
