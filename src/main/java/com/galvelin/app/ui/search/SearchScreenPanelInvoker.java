package com.galvelin.app.ui.search;

import androidx.compose.ui.focus.FocusProperties;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

/**
 * Dispatches to one of several lambda bodies, chosen by {@code kind}.
 */
public final class SearchScreenPanelInvoker implements Function1 {
  public final int kind;
  public final MutableState state;

  public SearchScreenPanelInvoker(MutableState state, int kind) {
    this.kind = kind;
    this.state = state;
  }

  @Override
  public final Object invoke(Object obj) {
    // The argument type depends on kind: FocusProperties for 0 and FocusState otherwise. Each instance therefore
    // accepts only one of the two types.
    switch (this.kind) {
      case 0:
        return SearchScreenKt.configureSearchFieldFocus(this.state, (FocusProperties) obj);
      default:
        return SearchScreenKt.onSearchFieldFocusChanged(this.state, (FocusState) obj);
    }
  }
}
