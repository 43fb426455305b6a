package com.galvelin.app.ui.search;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.runtime.MutableState;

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
    // source is cast by kind: SearchViewModel for 0, MutableState for 1 and FocusRequester for any other. A
    // mismatch throws ClassCastException at invoke time, not at construction.
    switch (this.kind) {
      case 0:
        return SearchScreenKt.onRetry((SearchViewModel) this.source);
      case 1:
        return SearchScreenKt.onDismiss((MutableState) this.source);
      default:
        return SearchScreenKt.requestSearchFocus((FocusRequester) this.source);
    }
  }
}
