package com.galvelin.app.ui.search;

import W.c0_2;

import kotlin.jvm.functions.Function0;

/**
 * Dispatches to one of several lambda bodies, chosen by {@code kind}.
 */
public final class SearchScreenSourceSupplier implements Function0 {
  public final int kind;
  public final Object source;

  public SearchScreenSourceSupplier(int kind, Object source) {
    this.kind = kind;
    this.source = source;
  }

  @Override
  public final Object invoke() {
    // source is cast by kind: SearchViewModel for 0, W.c0_2 for 1 and p0.w_2 for any other. A
    // mismatch throws ClassCastException at invoke time, not at construction.
    switch (this.kind) {
      case 0:
        return SearchScreenKt$SearchScreen$10$1.onRetry((SearchViewModel) this.source);
      case 1:
        return SearchScreenKt$SearchScreen$10$1.onDismiss((W.c0_2) this.source);
      default:
        return SearchScreenKt.requestSearchFocus((p0.w_2) this.source);
    }
  }
}
