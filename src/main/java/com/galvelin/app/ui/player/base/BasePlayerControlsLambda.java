/*
 * Applies a choice made in the player's settings menus. The caller passes the chosen value as the
 * single argument. Kinds 0 and 1 cast it to String for audio and subtitle tracks; kind 2 and any
 * other kind cast it to Integer for speed and quality. The controller and three state holders are
 * passed to each handler.
 */
package com.galvelin.app.ui.player.base;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;


import kotlin.jvm.functions.Function1;

public final class BasePlayerControlsLambda implements Function1 {
   public final PlayerPlaybackController $controller;
   public final MutableIntState $controlsVisible;
   public final MutableState $primaryAction;
   public final MutableState $secondaryContent;
   // Selects which of the merged lambda bodies invoke() runs
   public final int $kind;

   @Override
   public final Object invoke(Object argument) {
      // The argument type must match the kind. For example, a String passed to a kind-2 instance
      // throws ClassCastException at the Integer cast.
      switch(this.$kind) {
      case 0:
         return BasePlayerScaffoldKt.onAudioTrackSelected(this.$controller, this.$controlsVisible, this.$primaryAction, this.$secondaryContent, (String)argument);
      case 1:
         return BasePlayerScaffoldKt.onSubtitleTrackSelected(this.$controller, this.$controlsVisible, this.$primaryAction, this.$secondaryContent, (String)argument);
      case 2:
         return BasePlayerScaffoldKt.onSpeedSelected($controller, this.$controlsVisible, this.$primaryAction, this.$secondaryContent, (Integer)argument);
      // Every kind other than 0, 1 or 2 lands here as a quality choice.
      default:
         return BasePlayerScaffoldKt.onQualitySelected($controller, this.$controlsVisible, this.$primaryAction, this.$secondaryContent, (Integer)argument);
      }
   }

   public BasePlayerControlsLambda(PlayerPlaybackController $controller, MutableIntState $controlsVisible, MutableState $primaryAction, MutableState $secondaryContent, int $kind) {
      this.$kind = $kind;
      this.$controller = $controller;
      this.$controlsVisible = $controlsVisible;
      this.$primaryAction = $primaryAction;
      this.$secondaryContent = $secondaryContent;
   }
}
