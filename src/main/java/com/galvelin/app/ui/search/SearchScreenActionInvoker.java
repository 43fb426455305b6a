package com.galvelin.app.ui.search;

import E.d0_2;

import L0.T0_2;

import W.c0_2;
import W.g1_2;

import com.galvelin.app.data.model.stremio.MetaItem;

import kotlin.jvm.functions.Function1;

import p0.A_2;

/**
 * Dispatches to one of several lambda bodies, chosen by {@code kind}.
 */
public final class SearchScreenActionInvoker implements Function1 {
  public final int kind;
  public final Object first;
  public final Object second;

  /**
   * The parameter order is (second, first, kind), the reverse of the field names. This constructor
   * must be given kind 0 to 3 to reach the matching casts.
   */
  public SearchScreenActionInvoker(Object second, Object first, int kind) {
    this.kind = kind;
    this.second = second;
    this.first = first;
  }

  /**
   * Fixes kind at 4, which invoke reaches through default. That branch passes first, then second,
   * to onGridFocusChanged.
   */
  public SearchScreenActionInvoker(W.c0_2 first, W.c0_2 second) {
    this.kind = 4;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object invoke(Object obj) {
    // How first and second are cast depends on kind. Pairing a kind with the wrong constructor
    // arguments throws ClassCastException at invoke time, not at construction.
    switch (this.kind) {
      case 0:
        return SearchScreenKt$SearchScreen$10$1.onQueryInput((com.galvelin.app.ui.search.SearchViewModel) this.second, (W.c0_2) this.first, (String) obj);
      case 1:
        return SearchScreenKt$SearchScreen$10$1.onKeyboardInput((com.galvelin.app.ui.search.SearchViewModel) this.second, (W.g1_2) this.first, (String) obj);
      case 2:
        return SearchScreenKt$SearchScreen$10$1.onItemSelected((Function1) this.second, (Function1) this.first, (com.galvelin.app.data.model.stremio.MetaItem) obj);
      case 3:
        return SearchScreenKt$SearchScreen$10$1$1$2$12$2$1.onImeAction((T0_2) this.second, (W.c0_2) this.first, (d0_2) obj);
      default:
        return SearchScreenKt.onGridFocusChanged((W.c0_2) this.first, (W.c0_2) this.second, (A_2) obj);
    }
  }
}
