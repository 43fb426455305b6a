/*
 * Adapts five search-screen callbacks to Kotlin's Function1. Each call passes two captured objects
 * plus the argument to a SearchScreenKt function picked by kind. Casts run only inside invoke, so
 * a kind paired with the wrong captured types fails with ClassCastException on the first call, not
 * at construction.
 */
package com.galvelin.app.ui.search;

import androidx.compose.ui.focus.FocusState;
import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.runtime.State;

import com.galvelin.app.data.model.stremio.MetaItem;

import kotlin.jvm.functions.Function1;

/**
 * Dispatches to one of several lambda bodies, chosen by {@code kind}.
 */
public final class SearchScreenActionInvoker implements Function1 {
  public final int kind;
  public final Object first;
  public final Object second;

  /**
   * Takes second before first, the reverse of the field order, so callers must pass the objects in
   * that order.
   */
  public SearchScreenActionInvoker(Object second, Object first, int kind) {
    this.kind = kind;
    this.second = second;
    this.first = first;
  }

  public SearchScreenActionInvoker(MutableState first, MutableState second) {
    // Kind 4 has no case of its own and reaches the default branch, as any kind outside 0 to 3
    // does.
    this.kind = 4;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.kind) {
      case 0:
        return SearchScreenKt.onQueryInput((com.galvelin.app.ui.search.SearchViewModel) this.second, (MutableState) this.first, (String) obj);
      case 1:
        return SearchScreenKt.onKeyboardInput((com.galvelin.app.ui.search.SearchViewModel) this.second, (State) this.first, (String) obj);
      case 2:
        return SearchScreenKt.onItemSelected((Function1) this.second, (Function1) this.first, (com.galvelin.app.data.model.stremio.MetaItem) obj);
      case 3:
        return SearchScreenKt.onImeAction((SoftwareKeyboardController) this.second, (MutableState) this.first, (KeyboardActionScope) obj);
      default:
        // Here first is passed before second, the reverse of cases 0 to 3.
        return SearchScreenKt.onGridFocusChanged((MutableState) this.first, (MutableState) this.second, (FocusState) obj);
    }
  }
}
