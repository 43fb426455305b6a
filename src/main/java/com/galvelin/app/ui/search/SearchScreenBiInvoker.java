/*
 * Adapts three two-argument callbacks to Function2, selected by kind. It captures no state, so one
 * instance per kind can be reused. Kinds 0 and 2 unbox Integer arguments, so a null there throws
 * NullPointerException.
 */
package com.galvelin.app.ui.search;

import com.galvelin.app.data.model.stremio.MetaItem;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * Dispatches to one of several lambda bodies, chosen by {@code kind}.
 */
public final class SearchScreenBiInvoker implements Function2 {
  public final int kind;

  public SearchScreenBiInvoker(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (this.kind) {
      case 0:
        return DiscoverGridContent.discoverItemKey(((Integer) obj).intValue(), (com.galvelin.app.data.model.stremio.MetaItem) obj2);
      case 1:
        return SearchScreenKt.onSearchResultsUpdated((String) obj, (List) obj2);
      // Any kind other than 0 or 1 lands here and needs both arguments to be Integers.
      default:
        return SearchScreenKt.discoverGridScrollAction(((Integer) obj).intValue(), ((Integer) obj2).intValue());
    }
  }
}
