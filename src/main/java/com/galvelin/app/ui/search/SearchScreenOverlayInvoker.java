/*
 * Captures every argument of restartSearchScreen except the last two, so the search screen can be
 * called again later with a fresh Composer and int. The other sixteen values come from final
 * fields set once in the constructor, and invoke returns whatever restartSearchScreen returns.
 */
package com.galvelin.app.ui.search;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import com.galvelin.app.data.model.ProfileEntity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchScreenOverlayInvoker implements Function2 {
  public final FocusRequester stateA;
  public final FocusRequester stateB;
  public final com.galvelin.app.ui.search.SearchViewModel viewModel;
  public final com.galvelin.app.data.model.ProfileEntity profile;
  public final Function1 onSelect;
  public final Function2 content;
  public final FocusRequester stateC;
  public final FocusRequester stateD;
  public final FocusRequester stateE;
  public final FocusRequester stateF;
  public final String query;
  public final Function1 onBack;
  public final Function1 onPlay;
  public final int width;
  public final int height;
  public final int index;

  /**
   * Parameter order matches the field order and the argument order in invoke. Six of the
   * parameters are FocusRequesters, so reordering them compiles but hands each requester to the
   * wrong parameter of restartSearchScreen.
   */
  public SearchScreenOverlayInvoker(FocusRequester stateA, FocusRequester stateB,
      com.galvelin.app.ui.search.SearchViewModel viewModel,
      com.galvelin.app.data.model.ProfileEntity profile, Function1 onSelect,
      Function2 content, FocusRequester stateC, FocusRequester stateD,
      FocusRequester stateE, FocusRequester stateF, String query, Function1 onBack,
      Function1 onPlay, int width, int height, int index) {
    this.stateA = stateA;
    this.stateB = stateB;
    this.viewModel = viewModel;
    this.profile = profile;
    this.onSelect = onSelect;
    this.content = content;
    this.stateC = stateC;
    this.stateD = stateD;
    this.stateE = stateE;
    this.stateF = stateF;
    this.query = query;
    this.onBack = onBack;
    this.onPlay = onPlay;
    this.width = width;
    this.height = height;
    this.index = index;
  }

  /**
   * obj must be a Composer and obj2 a non-null Integer. The fields are final, so the width, height
   * and index go out exactly as captured, and different values need a new invoker.
   */
  @Override
  public final Object invoke(Object obj, Object obj2) {
    // The sixteen fields go first, in declaration order, followed by the Composer and the unboxed
    // int. Any change to restartSearchScreen's parameter list must be mirrored here and in the
    // constructor.
    return SearchScreenKt.restartSearchScreen(this.stateA, this.stateB, this.viewModel, this.profile, this.onSelect, this.content, this.stateC, this.stateD, this.stateE, this.stateF, this.query, this.onBack, this.onPlay, this.width, this.height, this.index, (Composer) obj, ((Integer) obj2).intValue());
  }
}
