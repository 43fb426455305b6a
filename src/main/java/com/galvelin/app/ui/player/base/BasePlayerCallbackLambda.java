/*
 * invoke chooses one of four BasePlayerScaffoldKt focus functions by $kind: 0 for settings, 1 for
 * audio, 2 for subtitles, and any other value for the source panel. Each function receives the
 * same seven captured values in one fixed order, ending with the FocusRequester. The fields never
 * change after construction, so repeated calls always reach the same function with the same state
 * holders. A caller that needs a different panel must build a new instance with another kind.
 */
package com.galvelin.app.ui.player.base;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;


import kotlin.jvm.functions.Function0;


/**
 * Focus actions for the same four panels that BasePlayerScaffoldLambda shows. Each action is also
 * handed the FocusRequester callback.
 */
public final class BasePlayerCallbackLambda implements Function0 {
   public final MutableIntState $overlayHost;
   public final MutableState $primaryAction;
   public final MutableState $secondaryContent;
   public final MutableState $heroContent;
   public final MutableState $controlsVisible;
   public final MutableIntState $sourceValue;
   public final FocusRequester $callback;
   // Selects which of the merged lambda bodies invoke() runs
   public final int $kind;

   /**
    * Kind is not range-checked. Any value other than 0, 1 or 2, including negatives, behaves like
    * 3; for example, kind 7 focuses the source panel.
    */
   public BasePlayerCallbackLambda(MutableIntState overlayHost, MutableState primaryAction, MutableState secondaryContent, MutableState heroContent, MutableState controlsVisible, MutableIntState sourceValue, FocusRequester callback, int kind) {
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
      switch(this.$kind) {
      case 0:
         return BasePlayerScaffoldKt.focusSettingsPanel(this.$overlayHost, this.$primaryAction, this.$secondaryContent, this.$heroContent, this.$controlsVisible, this.$sourceValue, this.$callback);
      case 1:
         return BasePlayerScaffoldKt.focusAudioPanel(this.$overlayHost, this.$primaryAction, this.$secondaryContent, this.$heroContent, this.$controlsVisible, this.$sourceValue, this.$callback);
      case 2:
         return BasePlayerScaffoldKt.focusSubtitlePanel(this.$overlayHost, this.$primaryAction, this.$secondaryContent, this.$heroContent, this.$controlsVisible, this.$sourceValue, this.$callback);
      // This default branch also covers every unexpected kind, so a mistyped kind quietly focuses
      // the source panel instead of failing.
      default:
         return BasePlayerScaffoldKt.focusSourcePanel(this.$overlayHost, this.$primaryAction, this.$secondaryContent, this.$heroContent, this.$controlsVisible, this.$sourceValue, this.$callback);
      }
   }
}
