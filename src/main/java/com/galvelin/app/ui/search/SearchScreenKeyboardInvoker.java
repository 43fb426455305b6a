package com.galvelin.app.ui.search;

import I0.g0_2;
import I0.h0_2;

import W.a0_2;

import kotlin.jvm.functions.Function1;

import p0.A_2;

/**
 * Dispatches to one of several lambda bodies, chosen by {@code kind}.
 */
public final class SearchScreenKeyboardInvoker implements Function1 {
  public final int kind;
  public final int count;
  public final Object holder;

  /**
   * Meant for kinds 0 to 2, where holder is an a0_2. A kind of 3 or more would send the a0_2 to
   * placeContent and fail its h0_2 cast.
   */
  public SearchScreenKeyboardInvoker(int count, a0_2 holder, int kind) {
    this.kind = kind;
    this.count = count;
    this.holder = holder;
  }

  /**
   * Fixes kind at 3 so invoke takes the default branch, which needs holder to be an h0_2.
   */
  public SearchScreenKeyboardInvoker(h0_2 holder, int count) {
    this.kind = 3;
    this.holder = holder;
    this.count = count;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.kind) {
      case 0:
        return SearchScreenKt$TvKeyboard$1$1$3.onIndexFocused(this.count, (a0_2) this.holder, (A_2) obj);
      case 1:
        return SearchScreenKt$TvKeyboard$1$1$5.onIndexFocused(this.count, (a0_2) this.holder, (A_2) obj);
      case 2:
        return SearchScreenKt$TvKeyboard$1$1$7.onFocusChanged(this.count, (a0_2) this.holder, (A_2) obj);
      default:
        // Here the argument order is (holder, count), the reverse of the other branches.
        return SearchScreenKt$SearchScreen$10$1.placeContent((h0_2) this.holder, this.count, (g0_2) obj);
    }
  }
}
