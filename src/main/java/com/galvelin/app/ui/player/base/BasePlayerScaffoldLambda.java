/*
 * Opens one of four panels without an argument. By $kind, 0 calls showSettingsPanel, 1
 * showAudioPanel, 2 showSubtitlePanel, and any other value showSourcePanel. Each receives the same
 * six captured state holders in the same order, so the panels all read and write shared overlay
 * state.
 */
package com.galvelin.app.ui.player.base;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;


import kotlin.jvm.functions.Function0;

public final class BasePlayerScaffoldLambda implements Function0 {
   public final MutableIntState $overlayHost;
   public final MutableState $primaryAction;
   public final MutableState $secondaryContent;
   public final MutableState $heroContent;
   public final MutableState $controlsVisible;
   public final MutableIntState $sourceValue;
   // Selects which of the merged lambda bodies invoke() runs
   public final int $kind;

   @Override
   public final Object invoke() {
      switch(this.$kind) {
      case 0:
         return BasePlayerScaffoldKt.showSettingsPanel(this.$overlayHost, this.$primaryAction, this.$secondaryContent, this.$heroContent, this.$controlsVisible, this.$sourceValue);
      case 1:
         return BasePlayerScaffoldKt.showAudioPanel(this.$overlayHost, this.$primaryAction, this.$secondaryContent, this.$heroContent, this.$controlsVisible, this.$sourceValue);
      case 2:
         return BasePlayerScaffoldKt.showSubtitlePanel(this.$overlayHost, this.$primaryAction, this.$secondaryContent, this.$heroContent, this.$controlsVisible, this.$sourceValue);
      default:
         return BasePlayerScaffoldKt.showSourcePanel(this.$overlayHost, this.$primaryAction, this.$secondaryContent, this.$heroContent, this.$controlsVisible, this.$sourceValue);
      }
   }

   /**
    * Any kind other than 0, 1 or 2, including negatives, opens the source panel; for example, kind
    * 5 behaves like kind 3.
    */
   public BasePlayerScaffoldLambda(MutableIntState $overlayHost, MutableState $primaryAction, MutableState $secondaryContent, MutableState $heroContent, MutableState $controlsVisible, MutableIntState $sourceValue, int $kind) {
      this.$kind = $kind;
      this.$overlayHost = $overlayHost;
      this.$primaryAction = $primaryAction;
      this.$secondaryContent = $secondaryContent;
      this.$heroContent = $heroContent;
      this.$controlsVisible = $controlsVisible;
      this.$sourceValue = $sourceValue;
   }
}
