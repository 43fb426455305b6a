package com.galvelin.app.ui.player.base;

import W.a0_2;
import W.c0_2;

import kotlin.jvm.functions.Function0;

/**
 * Four panel-opening actions share this class, and all of them receive the same six captured
 * values.
 */
public final class BasePlayerScaffoldLambda implements Function0 {
   public final a0_2 $overlayHost;
   public final c0_2 $primaryAction;
   public final c0_2 $secondaryContent;
   public final c0_2 $heroContent;
   public final c0_2 $controlsVisible;
   public final a0_2 $sourceValue;
   // Selects which of the merged lambda bodies invoke() runs
   public final int $kind;

   @Override
   public final Object invoke() {
      // Kind 0 opens settings, 1 audio and 2 subtitle. Every other value, including negative or
      // out-of-range ones, opens the source panel.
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

   public BasePlayerScaffoldLambda(a0_2 $overlayHost, c0_2 $primaryAction, c0_2 $secondaryContent, c0_2 $heroContent, c0_2 $controlsVisible, a0_2 $sourceValue, int $kind) {
      this.$kind = $kind;
      this.$overlayHost = $overlayHost;
      this.$primaryAction = $primaryAction;
      this.$secondaryContent = $secondaryContent;
      this.$heroContent = $heroContent;
      this.$controlsVisible = $controlsVisible;
      this.$sourceValue = $sourceValue;
   }
}
