package com.galvelin.app.ui.search;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds every argument of restartSearchResults so the call can be repeated later with a fresh
 * Composer and int.
 */
public final class SearchScreenGridInvoker implements Function2 {
  public final List items;
  public final Function1 callback;
  public final Function0 supplier;
  public final FocusRequester stateA;
  public final String title;
  public final Function1 callback2;
  public final FocusRequester stateB;
  public final FocusRequester stateC;
  public final float scale;
  public final int columns;
  public final int spacing;
  public final Function2 content;
  public final boolean enabled;
  public final Function0 supplier2;
  public final Modifier modifier;
  public final int index;
  public final int count;
  public final int flags;

  public SearchScreenGridInvoker(List items, Function1 callback,
      Function0 supplier, FocusRequester stateA, String title,
      Function1 callback2, FocusRequester stateB, FocusRequester stateC, float scale,
      int columns, int spacing, Function2 content, boolean enabled,
      Function0 supplier2, Modifier modifier, int index, int count, int flags) {
    this.items = items;
    this.callback = callback;
    this.supplier = supplier;
    this.stateA = stateA;
    this.title = title;
    this.callback2 = callback2;
    this.stateB = stateB;
    this.stateC = stateC;
    this.scale = scale;
    this.columns = columns;
    this.spacing = spacing;
    this.content = content;
    this.enabled = enabled;
    this.supplier2 = supplier2;
    this.modifier = modifier;
    this.index = index;
    this.count = count;
    this.flags = flags;
  }

  /**
   * obj must be a Composer and obj2 an Integer. A null obj2 throws NullPointerException on unboxing,
   * and a wrong type throws ClassCastException. The captured index, count and flags are passed
   * unchanged on every call.
   */
  @Override
  public final Object invoke(Object obj, Object obj2) {
    return SearchScreenKt.restartSearchResults(this.items, this.callback, this.supplier, this.stateA, this.title, this.callback2, this.stateB, this.stateC, this.scale, this.columns, this.spacing, this.content, this.enabled, this.supplier2, this.modifier, this.index, this.count, this.flags, (Composer) obj, ((Integer) obj2).intValue());
  }
}
