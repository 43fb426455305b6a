/*
 * Defers building the search results grid body. Values fixed at construction are forwarded, in
 * field order, to searchResultsContent each time invoke runs with a LazyGridScope. All fields are
 * final, so a change in any captured value needs a new instance.
 */
package com.galvelin.app.ui.search;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.runtime.MutableIntState;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Captures eleven values so searchResultsContent can be called later with them plus the single
 * invoke argument. That argument must be a LazyGridScope, or the cast throws ClassCastException.
 */
public final class SearchScreenContentInvoker implements Function1 {
  public final List items;
  public final Function1 callback;
  public final FocusRequester stateA;
  public final boolean enabled;
  public final FocusRequester stateB;
  public final boolean visible;
  public final FocusRequester stateC;
  /**
   * The MutableIntState object itself is forwarded, not its current int, so the callee works with
   * the state as it stands at each invoke.
   */
  public final MutableIntState header;
  public final Function0 onPrimary;
  public final Function0 onSecondary;
  public final Function0 onTertiary;

  /**
   * Parameter order matches both the field order and the argument order in invoke. Keep all three
   * aligned when adding or removing a value.
   */
  public SearchScreenContentInvoker(List items, Function1 callback,
      FocusRequester stateA, boolean enabled, FocusRequester stateB, boolean visible,
      FocusRequester stateC, MutableIntState header, Function0 onPrimary,
      Function0 onSecondary, Function0 onTertiary) {
    this.items = items;
    this.callback = callback;
    this.stateA = stateA;
    this.enabled = enabled;
    this.stateB = stateB;
    this.visible = visible;
    this.stateC = stateC;
    this.header = header;
    this.onPrimary = onPrimary;
    this.onSecondary = onSecondary;
    this.onTertiary = onTertiary;
  }

  @Override
  public final Object invoke(Object obj) {
    // The three FocusRequesters share one type, so swapping stateA, stateB or stateC here would
    // still compile but would route each requester to the wrong parameter of searchResultsContent.
    return SearchScreenKt.searchResultsContent(this.items, this.callback, this.stateA, this.enabled, this.stateB, this.visible, this.stateC, this.header, this.onPrimary, this.onSecondary, this.onTertiary, (LazyGridScope) obj);
  }
}
