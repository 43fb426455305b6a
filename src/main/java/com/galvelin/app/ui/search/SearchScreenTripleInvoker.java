package com.galvelin.app.ui.search;

import I0.S_2;
import I0.V_2;

import kotlin.jvm.functions.Function3;

/**
 * Holds no state. The three arguments are cast to I0.V_2, I0.S_2 and h1.a_2, in that order.
 */
public final class SearchScreenTripleInvoker implements Function3 {
  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    return SearchScreenKt$SearchScreen$10$1.measureLayout((I0.V_2) obj, (I0.S_2) obj2, (h1.a_2) obj3);
  }
}
