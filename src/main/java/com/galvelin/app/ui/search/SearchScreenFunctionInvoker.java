package com.galvelin.app.ui.search;

import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function1;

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
    // delegate must be a Function1 for kinds 0 and 1 and a State for any other kind. The argument
    // is cast to match.
    switch (this.kind) {
      case 0:
        return SearchScreenKt.onFieldFocusChanged((Function1) this.delegate, (FocusState) obj);
      case 1:
        return SearchScreenKt.onKeyboardFocusChanged((Function1) this.delegate, (FocusState) obj);
      default:
        return SearchScreenKt.onLayerUpdate((State) this.delegate, (GraphicsLayerScope) obj);
    }
  }
}
