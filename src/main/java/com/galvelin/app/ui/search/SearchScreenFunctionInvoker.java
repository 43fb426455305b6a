package com.galvelin.app.ui.search;

import W.g1_2;

import kotlin.jvm.functions.Function1;

import p0.A_2;

import r0.x_2;

/**
 * Dispatches to one of several lambda bodies, chosen by {@code kind}.
 */
public final class SearchScreenFunctionInvoker implements Function1 {
  public final int kind;
  public final Object delegate;

  /**
   * Here kind comes first, unlike in most of the sibling invokers.
   */
  public SearchScreenFunctionInvoker(int kind, Object delegate) {
    this.kind = kind;
    this.delegate = delegate;
  }

  @Override
  public final Object invoke(Object obj) {
    // delegate must be a Function1 for kinds 0 and 1 and a W.g1_2 for any other kind. The argument
    // is cast to match.
    switch (this.kind) {
      case 0:
        return SearchScreenKt$SearchScreen$10$1.onFieldFocusChanged((Function1) this.delegate, (p0.A_2) obj);
      case 1:
        return SearchScreenKt$SearchScreen$10$1.onKeyboardFocusChanged((Function1) this.delegate, (p0.A_2) obj);
      default:
        return SearchScreenKt$SearchScreen$10$1.onLayerUpdate((W.g1_2) this.delegate, (r0.x_2) obj);
    }
  }
}
