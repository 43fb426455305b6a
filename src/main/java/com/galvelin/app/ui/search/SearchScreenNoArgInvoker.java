/*
 * Stateless Function0 that forwards each call to discoverGridNoOpAction.
 */
package com.galvelin.app.ui.search;

import kotlin.jvm.functions.Function0;

public final class SearchScreenNoArgInvoker implements Function0 {
  @Override
  public final Object invoke() {
    return SearchScreenKt.discoverGridNoOpAction();
  }
}
