package com.galvelin.app.ui.search;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Dispatches to one of several lambda bodies, chosen by {@code kind}.
 */
public final class SearchScreenStateSupplier implements Function0 {
  public final int kind;
  public final Object owner;
  public final State state;

  public SearchScreenStateSupplier(Object owner, State state, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.state = state;
  }

  @Override
  public final Object invoke() {
    // owner is cast to a Function2 for kinds 0 and 1 and to a LazyGridState otherwise. The default branch
    // also casts state to MutableState, so state must be both a State and a MutableState there.
    switch (this.kind) {
      case 0:
        return SearchScreenKt.dispatchSelection((Function2) this.owner, this.state);
      case 1:
        return SearchScreenKt.dispatchAlternateSelection((Function2) this.owner, this.state);
      default:
        return PendingFocusEffectKt.pendingIndexAndIds((LazyGridState) this.owner, (MutableState) this.state);
    }
  }
}
