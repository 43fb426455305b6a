package com.galvelin.app.ui.utils;

import W.c0_2;

import p0.f_2;
import p0.p_2;

import u3.d_2;

/**
 * Mode 0 tracks focus with a p_2 argument, and any other mode restores it with an f_2 argument.
 * Both receive the same stored scope.
 */
public final class FocusRememberLambda implements d_2 {
  // Selects which lambda body invoke() runs.
  public final int mode;
  public final c0_2 scope;

  public FocusRememberLambda(c0_2 scope, int mode) {
    this.mode = mode;
    this.scope = scope;
  }

  @Override
  public final Object invoke(Object arg) {
    switch(this.mode) {
      case 0:
        return FocusUtilsKt$rememberLastFocus$1.trackFocus(this.scope, (p_2)arg);
      default:
        return FocusUtilsKt$rememberLastFocus$1.restoreFocus(this.scope, (f_2)arg);
    }
  }
}
