package com.galvelin.app.ui.settings;

import p0.w_2;

import u3.a_2;

/**
 * arg is cast by mode. Modes 0 to 3 expect a w_2 and any other mode an IntegrationsViewModel, and
 * a mismatch throws ClassCastException only when invoked.
 */
public final class SettingsInvokeLambda implements a_2 {
  // Selects which lambda body invoke() runs.
  public final int mode;
  public final Object arg;

  public SettingsInvokeLambda(int mode, Object arg) {
    this.mode = mode;
    this.arg = arg;
  }

  @Override
  public final Object invoke() {
    switch(this.mode) {
      case 0:
        return DashboardEditorScreenKt$DashboardEditorScreen$8.requestInputFocus((w_2)this.arg);
      case 1:
        return HubEditorContentKt$HubEditorContent$1.requestContentFocus((w_2)this.arg);
      case 2:
        return ThemeEditorScreenKt.requestStartFocus((w_2)this.arg);
      case 3:
        return ThemeEditorScreenKt.requestEndFocus((w_2)this.arg);
      default:
        return IntegrationsScreenKt.onIntegrationsAction((IntegrationsViewModel)this.arg);
    }
  }
}
