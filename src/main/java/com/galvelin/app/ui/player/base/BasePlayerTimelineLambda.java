/*
 * Two Function2 bodies that redraw a part of the player with a given Composer. Kind 0 calls
 * recomposeSeekBar and any other kind calls recomposeControlBar. Both receive the same nine
 * captured values in the same order, followed by the Composer and int change value taken from
 * invoke's arguments. Only the target function differs between the two branches. The fields are
 * final, so each redraw uses the values captured when the instance was built.
 */
package com.galvelin.app.ui.player.base;

import androidx.compose.foundation.layout.BoxScope;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


public final class BasePlayerTimelineLambda implements Function2 {
   public final BoxScope $controller;
   public final boolean $controlsVisible;
   public final long $primaryAction;
   public final boolean $secondaryContent;
   public final Function0 $heroContent;
   public final Function0 $overlayContent;
   public final Function0 $sourceValue;
   public final Function0 $callback;
   public final int $index;
   // Selects which of the merged lambda bodies invoke() runs
   public final int $kind;

   /**
    * Kind is not range-checked; any value other than 0 draws the control bar.
    */
   public BasePlayerTimelineLambda(BoxScope controller, boolean controlsVisible, long primaryAction, boolean secondaryContent, Function0 heroContent, Function0 overlayContent, Function0 sourceValue, Function0 callback, int index, int kind) {
      this.$kind = kind;
      this.$controller = controller;
      this.$controlsVisible = controlsVisible;
      this.$primaryAction = primaryAction;
      this.$secondaryContent = secondaryContent;
      this.$heroContent = heroContent;
      this.$overlayContent = overlayContent;
      this.$sourceValue = sourceValue;
      this.$callback = callback;
      this.$index = index;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch(this.$kind) {
      case 0: {
         Composer composer = (Composer)first;
         // Unboxing throws NullPointerException if the second argument is null, or
         // ClassCastException if it is not an Integer.
         int changed = (Integer)second;
         Function0 callback = this.$callback;
         int index = this.$index;
         return BasePlayerScaffoldKt.recomposeSeekBar(this.$controller, this.$controlsVisible, this.$primaryAction, this.$secondaryContent, this.$heroContent, this.$overlayContent, this.$sourceValue, callback, index, composer, changed);
      }
      default: {
         Composer composer = (Composer)first;
         int changed = (Integer)second;
         Function0 callback = this.$callback;
         int index = this.$index;
         // Same steps as the kind-0 branch; only the target function differs.
         return BasePlayerScaffoldKt.recomposeControlBar(this.$controller, this.$controlsVisible, this.$primaryAction, this.$secondaryContent, this.$heroContent, this.$overlayContent, this.$sourceValue, callback, index, composer, changed);
      }
      }
   }
}
