/*
 * Runs one of seven no-argument actions chosen by $kind. Kinds 0 to 5 call BasePlayerScaffoldKt
 * player actions: next episode, skip segment, retry, exit, dismiss next episode and dismiss skip
 * segment. Each gets the controller, a MutableIntState and three MutableStates. The second
 * constructor fixes kind 6, which reaches the default branch and calls
 * ProfileScreenKt.profileSelectorSelect with a profile view model, a profile and a selection
 * callback. $sourceValue, $controlsVisible and $onBack are typed Object so they can hold either
 * set of values, and the constructor used decides which set is present.
 */
package com.galvelin.app.ui.player.base;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;


import com.galvelin.app.data.model.ProfileEntity;
import com.galvelin.app.ui.profiles.ProfileScreenKt;
import com.galvelin.app.ui.profiles.ProfileViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BasePlayerProfileLambda implements Function0 {
   public final Object $sourceValue;
   public final Object $controlsVisible;
   public final MutableState $primaryAction;
   public final MutableState $secondaryContent;
   public final Object $onBack;
   // Selects which of the merged lambda bodies invoke() runs
   public final int $kind;

   /**
    * Meant for kinds 0 to 5, where $onBack is a MutableState passed to each player action.
    */
   public BasePlayerProfileLambda(PlayerPlaybackController controller, MutableIntState controlsVisible, MutableState primaryAction, MutableState secondaryContent, MutableState onBack, int kind) {
      // Kind is not range-checked. A value of 6 or more, or a negative one, sends this instance to
      // the default branch, where casting the controller to ProfileViewModel throws
      // ClassCastException.
      this.$kind = kind;
      this.$sourceValue = controller;
      this.$controlsVisible = controlsVisible;
      this.$primaryAction = primaryAction;
      this.$secondaryContent = secondaryContent;
      this.$onBack = onBack;
   }

   @Override
   public final Object invoke() {
      switch(this.$kind) {
      case 0:
         return BasePlayerScaffoldKt.playNextEpisode((PlayerPlaybackController)this.$sourceValue, (MutableIntState)this.$controlsVisible, this.$primaryAction, this.$secondaryContent, (MutableState)this.$onBack);
      case 1:
         return BasePlayerScaffoldKt.skipSegment((PlayerPlaybackController)this.$sourceValue, (MutableIntState)this.$controlsVisible, this.$primaryAction, this.$secondaryContent, (MutableState)this.$onBack);
      case 2:
         return BasePlayerScaffoldKt.retryPlayback((PlayerPlaybackController)this.$sourceValue, (MutableIntState)this.$controlsVisible, this.$primaryAction, this.$secondaryContent, (MutableState)this.$onBack);
      case 3:
         return BasePlayerScaffoldKt.exitPlayer((PlayerPlaybackController)this.$sourceValue, (MutableIntState)this.$controlsVisible, this.$primaryAction, this.$secondaryContent, (MutableState)this.$onBack);
      case 4:
         return BasePlayerScaffoldKt.dismissNextEpisode((PlayerPlaybackController)this.$sourceValue, (MutableIntState)this.$controlsVisible, this.$primaryAction, this.$secondaryContent, (MutableState)this.$onBack);
      case 5:
         return BasePlayerScaffoldKt.dismissSkipSegment((PlayerPlaybackController)this.$sourceValue, (MutableIntState)this.$controlsVisible, this.$primaryAction, this.$secondaryContent, (MutableState)this.$onBack);
      default:
         // For kind 6, $controlsVisible holds the ProfileEntity and $onBack the Function1
         // selection callback. The two MutableStates are passed last here, not in the middle as in
         // the player actions.
         return ProfileScreenKt.profileSelectorSelect((ProfileViewModel)this.$sourceValue, (ProfileEntity)this.$controlsVisible, (Function1)this.$onBack, this.$primaryAction, this.$secondaryContent);
      }
   }

   /**
    * Fixes kind 6 so invoke's casts match a view model, a profile and a callback. The onSelect
    * callback is stored in $onBack.
    */
   public BasePlayerProfileLambda(ProfileViewModel viewModel, ProfileEntity profile, Function1 onSelect, MutableState primaryAction, MutableState secondaryContent) {
      this.$kind = 6;
      this.$sourceValue = viewModel;
      this.$controlsVisible = profile;
      this.$onBack = onSelect;
      this.$primaryAction = primaryAction;
      this.$secondaryContent = secondaryContent;
   }
}
