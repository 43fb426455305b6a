package com.galvelin.app.ui.player.base;

import W.a0_2;
import W.c0_2;

import kotlin.jvm.functions.Function0;

import p0.w_2;

/**
 * Focus actions for the same four panels that BasePlayerScaffoldLambda shows. Each action is also
 * handed the w_2 callback.
 */
public final class BasePlayerCallbackLambda implements Function0 {
   public final a0_2 $overlayHost;
   public final c0_2 $primaryAction;
   public final c0_2 $secondaryContent;
   public final c0_2 $heroContent;
   public final c0_2 $controlsVisible;
   public final a0_2 $sourceValue;
   public final w_2 $callback;
   // Selects which of the merged lambda bodies invoke() runs
   public final int $kind;

   public BasePlayerCallbackLambda(a0_2 overlayHost, c0_2 primaryAction, c0_2 secondaryContent, c0_2 heroContent, c0_2 controlsVisible, a0_2 sourceValue, w_2 callback, int kind) {
      this.$kind = kind;
      this.$overlayHost = overlayHost;
      this.$primaryAction = primaryAction;
      this.$secondaryContent = secondaryContent;
      this.$heroContent = heroContent;
      this.$controlsVisible = controlsVisible;
      this.$sourceValue = sourceValue;
      this.$callback = callback;
   }

   @Override
   public final Object invoke() {
      // Kind 0 focuses settings, 1 audio and 2 subtitle. Every other value focuses the source
      // panel, so an unknown kind does not throw here.
      switch(this.$kind) {
      case 0:
         return BasePlayerScaffoldKt.focusSettingsPanel(this.$overlayHost, this.$primaryAction, this.$secondaryContent, this.$heroContent, this.$controlsVisible, this.$sourceValue, this.$callback);
      case 1:
         return BasePlayerScaffoldKt.focusAudioPanel(this.$overlayHost, this.$primaryAction, this.$secondaryContent, this.$heroContent, this.$controlsVisible, this.$sourceValue, this.$callback);
      case 2:
         return BasePlayerScaffoldKt.focusSubtitlePanel(this.$overlayHost, this.$primaryAction, this.$secondaryContent, this.$heroContent, this.$controlsVisible, this.$sourceValue, this.$callback);
      default:
         return BasePlayerScaffoldKt.focusSourcePanel(this.$overlayHost, this.$primaryAction, this.$secondaryContent, this.$heroContent, this.$controlsVisible, this.$sourceValue, this.$callback);
      }
   }
}
