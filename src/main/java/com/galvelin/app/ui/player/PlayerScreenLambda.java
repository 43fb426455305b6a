/*
 * One Function1 class that serves two unrelated bodies. Kind 0 runs a player screen disposable
 * effect with a lifecycle owner, playback controller, view model and four strings. Any other kind
 * fills a lazy grid through ThemeScreenKt.themeListContent. The seven captured fields are typed
 * Object because each one holds a different type depending on kind, so the field names only
 * describe the kind-0 contents.
 */
package com.galvelin.app.ui.player;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;



import com.galvelin.app.data.model.ProfileEntity;
import com.galvelin.app.ui.player.base.PlayerPlaybackController;
import com.galvelin.app.ui.settings.ThemeScreenKt;
import com.galvelin.app.ui.theme.ThemeManager;

import java.util.List;


import kotlin.jvm.functions.Function1;


public final class PlayerScreenLambda implements Function1 {
   public final Object $lifecycleOwner;
   public final Object $playbackController;
   public final Object $viewModel;
   public final Object $subtitle;
   public final Object $showTitle;
   public final Object $episodeTitle;
   public final Object $onAction;
   // Selects which of the merged lambda bodies invoke() runs
   public final int $kind;

   /**
    * The caller must choose kind to match the values passed. For example, theme values stored with
    * kind 0 fail at the LifecycleOwner cast in invoke.
    */
   public PlayerScreenLambda(Object lifecycleOwner, Object playbackController, Object viewModel, Object subtitle, Object showTitle, Object episodeTitle, Object onAction, int kind) {
      this.$kind = kind;
      this.$lifecycleOwner = lifecycleOwner;
      this.$playbackController = playbackController;
      this.$viewModel = viewModel;
      this.$subtitle = subtitle;
      this.$showTitle = showTitle;
      this.$episodeTitle = episodeTitle;
      this.$onAction = onAction;
   }

   @Override
   public final Object invoke(Object argument) {
      switch(this.$kind) {
      case 0:
         // $onAction is cast to String here, and the argument must be the DisposableEffectScope
         // that the effect runs in.
         return PlayerScreenKt.playerScreenEffect((LifecycleOwner)this.$lifecycleOwner, (PlayerPlaybackController)this.$playbackController, (PlayerViewModel)this.$viewModel, (String)this.$subtitle, (String)this.$showTitle, (String)this.$episodeTitle, (String)this.$onAction, (DisposableEffectScope)argument);
      default:
         // For this body, $lifecycleOwner holds the List, $playbackController the FocusRequester,
         // $viewModel the Modifier, $subtitle the ThemeManager, $showTitle the ProfileEntity, and
         // $episodeTitle and $onAction the two MutableStates. The argument is the LazyGridScope.
         return ThemeScreenKt.themeListContent((List)this.$lifecycleOwner, (FocusRequester)this.$playbackController, (Modifier)this.$viewModel, (ThemeManager)this.$subtitle, (ProfileEntity)this.$showTitle, (MutableState)this.$episodeTitle, (MutableState)this.$onAction, (LazyGridScope)argument);
      }
   }
}
