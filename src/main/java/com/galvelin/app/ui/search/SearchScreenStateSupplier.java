package com.galvelin.app.ui.search;

import W.c0_2;
import W.g1_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import z.z_2;

/**
 * Dispatches to one of several lambda bodies, chosen by {@code kind}.
 */
public final class SearchScreenStateSupplier implements Function0 {
  public final int kind;
  public final Object owner;
  public final g1_2 state;

  public SearchScreenStateSupplier(Object owner, g1_2 state, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.state = state;
  }

  @Override
  public final Object invoke() {
    // owner is cast to a Function2 for kinds 0 and 1 and to a z_2 otherwise. The default branch
    // also casts state to c0_2, so state must be both a g1_2 and a c0_2 there.
    switch (this.kind) {
      case 0:
        return SearchScreenKt$SearchScreen$10$1.dispatchSelection((Function2) this.owner, this.state);
      case 1:
        return SearchScreenKt$SearchScreen$10$1.dispatchAlternateSelection((Function2) this.owner, this.state);
      default:
        return SearchScreenKt$DiscoverGrid$6$1.pendingIndexAndIds((z_2) this.owner, (c0_2) this.state);
    }
  }
}
