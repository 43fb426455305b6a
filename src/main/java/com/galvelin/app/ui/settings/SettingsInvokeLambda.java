package com.galvelin.app.ui.settings;

import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;



/**
 * arg is cast by mode. Modes 0 to 3 expect a FocusRequester and any other mode an IntegrationsViewModel, and
 * a mismatch throws ClassCastException only when invoked.
 */
public final class SettingsInvokeLambda implements Function0 {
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
        return DashboardEditorScreen8Kt.requestInputFocus((FocusRequester)this.arg);
      case 1:
        return HubEditorContentKt.requestContentFocus((FocusRequester)this.arg);
      case 2:
        return ThemeEditorScreenKt.requestStartFocus((FocusRequester)this.arg);
      case 3:
        return ThemeEditorScreenKt.requestEndFocus((FocusRequester)this.arg);
      default:
        return IntegrationsScreenKt.onIntegrationsAction((IntegrationsViewModel)this.arg);
    }
  }
}
