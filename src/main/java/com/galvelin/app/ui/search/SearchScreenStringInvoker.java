/*
 * Routes a String from the search UI to the SearchViewModel through a SearchScreenKt function
 * chosen by kind: searchFor for 0, updateQuery for 1 and onTextChange for any other value. A
 * non-String argument throws ClassCastException.
 */
package com.galvelin.app.ui.search;

import kotlin.jvm.functions.Function1;

/**
 * Dispatches to one of several lambda bodies, chosen by {@code kind}.
 */
public final class SearchScreenStringInvoker implements Function1 {
  public final int kind;
  public final SearchViewModel viewModel;

  public SearchScreenStringInvoker(SearchViewModel viewModel, int kind) {
    this.kind = kind;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.kind) {
      case 0:
        return SearchScreenKt.searchFor(this.viewModel, (String) obj);
      case 1:
        return SearchScreenKt.updateQuery(this.viewModel, (String) obj);
      default:
        return SearchScreenKt.onTextChange(this.viewModel, (String) obj);
    }
  }
}
