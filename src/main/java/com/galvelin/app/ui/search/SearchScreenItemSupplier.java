/*
 * Binds one MetaItem to a Function1 callback so that a no-argument click handler can pass both
 * along later. Kind 0 goes to onItemClick and any other kind goes to onItemLongClick. Both values
 * are fixed at construction, so each item needs its own instance.
 */
package com.galvelin.app.ui.search;

import com.galvelin.app.data.model.stremio.MetaItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Dispatches to one of several lambda bodies, chosen by {@code kind}.
 */
public final class SearchScreenItemSupplier implements Function0 {
  public final int kind;
  public final Function1 callback;
  public final com.galvelin.app.data.model.stremio.MetaItem item;

  /**
   * Here kind comes last, after the callback and the item.
   */
  public SearchScreenItemSupplier(Function1 callback, com.galvelin.app.data.model.stremio.MetaItem item, int kind) {
    this.kind = kind;
    this.callback = callback;
    this.item = item;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        return SearchScreenKt.onItemClick(this.callback, this.item);
      default:
        return SearchScreenKt.onItemLongClick(this.callback, this.item);
    }
  }
}
