package com.galvelin.app.ui.search;

import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;

import kotlin.jvm.functions.Function1;

/**
 * Dispatches to one of several lambda bodies, chosen by {@code kind}.
 */
public final class SearchScreenSwitchInvoker implements Function1 {
  public final int kind;

  public SearchScreenSwitchInvoker(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object obj) {
    // Kinds 0 to 2 expect a LazyGridItemSpanScope argument. Any other kind, including negative values, treats the
    // argument as a String for onSearchTextChanged.
    switch (this.kind) {
      case 0:
        return SearchScreenKt.headerItemSpan((LazyGridItemSpanScope) obj);
      case 1:
        return SearchScreenKt.statusItemSpan((LazyGridItemSpanScope) obj);
      case 2:
        return SearchScreenKt.footerItemSpan((LazyGridItemSpanScope) obj);
      default:
        return SearchScreenKt.onSearchTextChanged((String) obj);
    }
  }
}
