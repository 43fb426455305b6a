/*
 * Holds up to three captured values and a mode for eleven no-argument settings and theme branches,
 * and invoke() casts the untyped fields to what the selected helper expects. A wrong type in a
 * field surfaces as ClassCastException only when the lambda runs, not at construction. Many modes
 * pass third before second, which matches the argument order of the second constructor.
 */
package com.galvelin.app.ui.settings;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;


import com.galvelin.app.data.model.CatalogConfigEntity;
import com.galvelin.app.data.model.ThemeEntity;
import com.galvelin.app.data.update.AppUpdateManager;
import com.galvelin.app.data.update.UpdateInfo;




import java.util.Map;

public final class SettingsDispatchLambda implements Function0 {
  // Selects which lambda body invoke() runs.
  public final int mode;
  public final Object first;
  public final Object second;
  public final Object third;

  /**
   * Only suits modes whose second and third values are both MutableState.
   */
  public SettingsDispatchLambda(Object first, MutableState second, MutableState third, int mode) {
    this.mode = mode;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  /**
   * Parameters run first, third, second, so swapping two arguments at a call site stores them in
   * the other field. Modes 0, 2, 4, 5, 8, 9 and above need this constructor because their third
   * value, or for mode 8 also second, is not MutableState.
   */
  public SettingsDispatchLambda(Object first, Object third, Object second, int mode) {
    this.mode = mode;
    this.first = first;
    this.third = third;
    this.second = second;
  }

  @Override
  public final Object invoke() {
    // Modes 1, 3, 6 and 7 pass the fields in stored order. The rest pass third before second, and
    // except in mode 8 that puts the MutableState held in second last.
    switch(this.mode) {
      case 0:
        return DashboardEditorScreen5Kt.openRenameDialog((CatalogConfigEntity)this.first, (String)this.third, (MutableState)this.second);
      case 1:
        return HubItemManageDialogKt.onConfirmClick((Function1)this.first, (MutableState)this.second, (MutableState)this.third);
      case 2:
        return HubItemManageDialogKt.onActionClick((Function0)this.first, (Function0)this.third, (MutableState)this.second);
      case 3:
        return IntegrationsScreenKt.submitCredentials((Function2)this.first, (MutableState)this.second, (MutableState)this.third);
      case 4:
        return SettingsScreenKt.onItemClick((Function0)this.first, (Map)this.third, (MutableState)this.second);
      case 5:
        return ThemeManageDialogContent.editThemeClick((Function1)this.first, (ThemeEntity)this.third, (MutableState)this.second);
      case 6:
        return ThemeManageDialogContent.deleteThemeClick((ThemeEntity)this.first, (MutableState)this.second, (MutableState)this.third);
      case 7:
        return SettingsSubScreensKt.onSettingClick((Function0)this.first, (MutableState)this.second, (MutableState)this.third);
      case 8:
        // This is the only branch with no MutableState: first must be a CoroutineScope, third an
        // AppUpdateManager and second an UpdateInfo.
        return SettingsSubScreensKt.startUpdate((CoroutineScope)this.first, (AppUpdateManager)this.third, (UpdateInfo)this.second);
      case 9:
        return ThemeEditorScreenKt.moveFocus((FocusRequester)this.first, (FocusRequester)this.third, (MutableState)this.second);
      // Mode 10 and any other unlisted value, negatives included, land here and need a Function0,
      // a FocusRequester and a MutableState.
      default:
        return ThemeEditorScreenKt.onEditorAction((Function0)this.first, (FocusRequester)this.third, (MutableState)this.second);
    }
  }
}
