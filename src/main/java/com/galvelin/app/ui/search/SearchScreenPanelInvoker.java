package com.galvelin.app.ui.search;

import W.c0_2;

import kotlin.jvm.functions.Function1;

import p0.A_2;
import p0.p_2;

/**
 * Dispatches to one of several lambda bodies, chosen by {@code kind}.
 */
public final class SearchScreenPanelInvoker implements Function1 {
  public final int kind;
  public final c0_2 state;

  public SearchScreenPanelInvoker(c0_2 state, int kind) {
    this.kind = kind;
    this.state = state;
  }

  @Override
  public final Object invoke(Object obj) {
    // The argument type depends on kind: p_2 for 0 and A_2 otherwise. Each instance therefore
    // accepts only one of the two types.
    switch (this.kind) {
      case 0:
        return SearchScreenKt$SearchScreen$10$1$1$2$12$2$1.configureFocus(this.state, (p_2) obj);
      default:
        return SearchScreenKt$SearchScreen$10$1$1$2$12$2$1.onFocusChanged(this.state, (A_2) obj);
    }
  }
}
