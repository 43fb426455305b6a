package com.galvelin.app.ui.settings;

import W.c0_2;

import com.galvelin.app.data.model.CatalogConfigEntity;
import com.galvelin.app.data.model.ThemeEntity;
import com.galvelin.app.data.update.AppUpdateManager;
import com.galvelin.app.data.update.UpdateInfo;

import D3.B_2;

import p0.w_2;

import u3.a_2;
import u3.d_2;
import u3.f_2;

import java.util.Map;

public final class SettingsDispatchLambda implements a_2 {
  // Selects which lambda body invoke() runs.
  public final int mode;
  public final Object first;
  public final Object second;
  public final Object third;

  /**
   * Only suits modes whose second and third values are both c0_2.
   */
  public SettingsDispatchLambda(Object first, c0_2 second, c0_2 third, int mode) {
    this.mode = mode;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  /**
   * Parameters run first, third, second, so swapping two arguments at a call site stores them in
   * the other field. Modes 0, 2, 4, 5, 8, 9 and above need this constructor because their third
   * value, or for mode 8 also second, is not c0_2.
   */
  public SettingsDispatchLambda(Object first, Object third, Object second, int mode) {
    this.mode = mode;
    this.first = first;
    this.third = third;
    this.second = second;
  }

  @Override
  public final Object invoke() {
    switch(this.mode) {
      case 0:
        return DashboardEditorScreenKt$DashboardEditorScreen$5.openRenameDialog((CatalogConfigEntity)this.first, (String)this.third, (c0_2)this.second);
      case 1:
        return HubItemManageDialogKt$HubItemManageDialog$11.onConfirmClick((d_2)this.first, (c0_2)this.second, (c0_2)this.third);
      case 2:
        return HubItemManageDialogKt$HubItemManageDialog$5.onActionClick((a_2)this.first, (a_2)this.third, (c0_2)this.second);
      case 3:
        return IntegrationsScreenKt$ConnectStremioDialog$3.submitCredentials((f_2)this.first, (c0_2)this.second, (c0_2)this.third);
      case 4:
        return SettingsScreenKt$SettingsScreen$6$1$5$1$2.onItemClick((a_2)this.first, (Map)this.third, (c0_2)this.second);
      case 5:
        return ThemeScreenKt$ThemeScreen$5.editThemeClick((d_2)this.first, (ThemeEntity)this.third, (c0_2)this.second);
      case 6:
        return ThemeScreenKt$ThemeScreen$5.deleteThemeClick((ThemeEntity)this.first, (c0_2)this.second, (c0_2)this.third);
      case 7:
        return SettingsSubScreensKt.onSettingClick((a_2)this.first, (c0_2)this.second, (c0_2)this.third);
      case 8:
        return SettingsSubScreensKt.startUpdate((B_2)this.first, (AppUpdateManager)this.third, (UpdateInfo)this.second);
      case 9:
        return ThemeEditorScreenKt.moveFocus((w_2)this.first, (w_2)this.third, (c0_2)this.second);
      // Any mode of 10 or more lands here.
      default:
        return ThemeEditorScreenKt.onEditorAction((a_2)this.first, (w_2)this.third, (c0_2)this.second);
    }
  }
}
