package com.galvelin.app.ui.search;

import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;

import kotlin.jvm.functions.Function3;

/**
 * Holds no state. The three arguments are cast to MeasureScope, Measurable and Constraints, in that order.
 */
public final class SearchScreenTripleInvoker implements Function3 {
  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    return SearchScreenKt.measureLayout((MeasureScope) obj, (Measurable) obj2, (Constraints) obj3);
  }
}
