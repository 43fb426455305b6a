/*
 * Shares one MutableState between two focus callbacks: mode 0 passes it with a FocusProperties to
 * trackFocus, and any other mode passes it with a FocusDirection to restoreFocus.
 */
package com.galvelin.app.ui.utils;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusDirection;
import androidx.compose.ui.focus.FocusProperties;
import kotlin.jvm.functions.Function1;

public final class FocusRememberLambda implements Function1 {
  // Selects which lambda body invoke() runs.
  public final int mode;
  public final MutableState scope;

  public FocusRememberLambda(MutableState scope, int mode) {
    this.mode = mode;
    this.scope = scope;
  }

  @Override
  public final Object invoke(Object arg) {
    switch(this.mode) {
      case 0:
        return FocusUtilsKt.trackFocus(this.scope, (FocusProperties)arg);
      // Any non-zero mode, negatives included, expects a FocusDirection argument.
      default:
        return FocusUtilsKt.restoreFocus(this.scope, (FocusDirection)arg);
    }
  }
}
