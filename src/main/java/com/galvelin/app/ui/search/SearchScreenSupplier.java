package com.galvelin.app.ui.search;

import kotlin.jvm.functions.Function0;

import z.z_2;

/**
 * Dispatches to one of several lambda bodies, chosen by {@code kind}.
 */
public final class SearchScreenSupplier implements Function0 {
  public final int kind;
  public final z.z_2 state;

  /**
   * The constructor takes state before kind.
   */
  public SearchScreenSupplier(z.z_2 state, int kind) {
    this.kind = kind;
    this.state = state;
  }

  @Override
  public final Object invoke() {
    // Kind 0 calls firstVisibleIndices on state. Every other kind value falls through to
    // discoverInitialFocusIndex.
    switch (this.kind) {
      case 0:
        return SearchScreenKt$DiscoverGrid$3$1.firstVisibleIndices(this.state);
      default:
        return SearchScreenKt.discoverInitialFocusIndex(this.state);
    }
  }
}
