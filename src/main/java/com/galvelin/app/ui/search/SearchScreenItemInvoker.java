package com.galvelin.app.ui.search;

import androidx.compose.ui.focus.FocusState;

import com.galvelin.app.data.model.stremio.MetaItem;

import kotlin.jvm.functions.Function1;

/**
 * Dispatches to one of several lambda bodies, chosen by {@code kind}.
 */
public final class SearchScreenItemInvoker implements Function1 {
  public final int kind;
  public final Function1 callback;
  public final com.galvelin.app.data.model.stremio.MetaItem item;

  public SearchScreenItemInvoker(Function1 callback, com.galvelin.app.data.model.stremio.MetaItem item, int kind) {
    this.kind = kind;
    this.callback = callback;
    this.item = item;
  }

  @Override
  public final Object invoke(Object obj) {
    // Kind 0 calls onPosterFocusChanged and any other value calls onCardFocusChanged. The argument
    // must be a FocusState, and the callback and item are fixed when the invoker is built.
    switch (this.kind) {
      case 0:
        return SearchScreenKt.onPosterFocusChanged(this.callback, this.item, (FocusState) obj);
      default:
        return SearchScreenKt.onCardFocusChanged(this.callback, this.item, (FocusState) obj);
    }
  }
}
