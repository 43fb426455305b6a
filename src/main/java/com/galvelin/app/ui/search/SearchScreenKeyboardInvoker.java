package com.galvelin.app.ui.search;

import androidx.compose.ui.focus.FocusState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

/**
 * Dispatches to one of several lambda bodies, chosen by {@code kind}.
 */
public final class SearchScreenKeyboardInvoker implements Function1 {
  public final int kind;
  public final int count;
  public final Object holder;

  /**
   * Meant for kinds 0 to 2, where holder is an MutableIntState. A kind of 3 or more would send the MutableIntState to
   * placeContent and fail its Placeable cast.
   */
  public SearchScreenKeyboardInvoker(int count, MutableIntState holder, int kind) {
    this.kind = kind;
    this.count = count;
    this.holder = holder;
  }

  /**
   * Fixes kind at 3 so invoke takes the default branch, which needs holder to be an Placeable.
   */
  public SearchScreenKeyboardInvoker(Placeable holder, int count) {
    this.kind = 3;
    this.holder = holder;
    this.count = count;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.kind) {
      case 0:
        return SearchScreenKt.onKeyFocused(this.count, (MutableIntState) this.holder, (FocusState) obj);
      case 1:
        return SearchScreenKt.onKeyFocused(this.count, (MutableIntState) this.holder, (FocusState) obj);
      case 2:
        return SearchScreenKt.onKeyFocused(this.count, (MutableIntState) this.holder, (FocusState) obj);
      default:
        // Here the argument order is (holder, count), the reverse of the other branches.
        return SearchScreenKt.placeContent((Placeable) this.holder, this.count, (Placeable.PlacementScope) obj);
    }
  }
}
