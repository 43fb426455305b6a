/*
 * Turns the clear and submit actions of the search field into no-argument callbacks that carry the
 * SearchViewModel and one MutableState. Kind 0 selects onClearQuery and every other value selects
 * onSubmitQuery.
 */
package com.galvelin.app.ui.search;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/**
 * Dispatches to one of several lambda bodies, chosen by {@code kind}.
 */
public final class SearchScreenModelSupplier implements Function0 {
  public final int kind;
  public final SearchViewModel viewModel;
  public final MutableState state;

  public SearchScreenModelSupplier(SearchViewModel viewModel, MutableState state, int kind) {
    this.kind = kind;
    this.viewModel = viewModel;
    this.state = state;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        return SearchScreenKt.onClearQuery(this.viewModel, this.state);
      default:
        // Any nonzero kind, negative ones included, reaches this branch.
        return SearchScreenKt.onSubmitQuery(this.viewModel, this.state);
    }
  }
}
