/*
 * Reads from a LazyGridState on demand. Kind 0 returns firstVisibleIndices from
 * ScrollPositionEffectKt and any other kind returns discoverInitialFocusIndex. The state object
 * itself is passed, so each call reads the grid state as it stands at that moment.
 */
package com.galvelin.app.ui.search;

import androidx.compose.foundation.lazy.grid.LazyGridState;

import kotlin.jvm.functions.Function0;

/**
 * Dispatches to one of several lambda bodies, chosen by {@code kind}.
 */
public final class SearchScreenSupplier implements Function0 {
  public final int kind;
  public final LazyGridState state;

  public SearchScreenSupplier(LazyGridState state, int kind) {
    this.kind = kind;
    this.state = state;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        return ScrollPositionEffectKt.firstVisibleIndices(this.state);
      default:
        return SearchScreenKt.discoverInitialFocusIndex(this.state);
    }
  }
}
