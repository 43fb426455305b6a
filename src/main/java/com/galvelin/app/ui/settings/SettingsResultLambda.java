package com.galvelin.app.ui.settings;

import E.d0_2;

import W.c0_2;

import y.r_2;

import p0.w_2;

import u3.d_2;

import com.galvelin.app.data.model.HubRowEntity;
import com.galvelin.app.data.model.ProfileEntity;

import java.util.List;

/**
 * One-argument actions share this class. The argument's cast depends on mode: r_2 for 0, d0_2 for
 * 1, and List otherwise.
 */
public final class SettingsResultLambda implements d_2 {
  // Selects which lambda body invoke() runs.
  public final int mode;

  public final Object first;

  public final Object second;

  public final c0_2 scope;

  public final Object third;

  /**
   * Callers pass mode 0 or 1 here. For that mode, first and second must match the types invoke
   * casts, or the call throws ClassCastException.
   */
  public SettingsResultLambda(Object first, Object second, c0_2 scope, c0_2 third, int mode) {
    this.mode = mode;
    this.first = first;
    this.second = second;
    this.scope = scope;
    this.third = third;
  }

  /**
   * This constructor always sets mode 2, which routes to saveRowItems.
   */
  public SettingsResultLambda(List list, DashboardViewModel dashboardViewModel, HubRowEntity hubRowEntity, c0_2 scope) {
    this.mode = 2;
    this.first = list;
    this.second = dashboardViewModel;
    this.third = hubRowEntity;
    this.scope = scope;
  }

  @Override
  public final Object invoke(Object arg) {
    switch(this.mode) {
      case 0:
        return DashboardEditorScreenKt$DashboardEditorScreen$49.populateCatalogItems((List)this.first, (w_2)this.second, this.scope, (c0_2)this.third, (r_2)arg);
      case 1:
        return SettingsSubScreensKt$SourcePreferencesSettings$2$9.onExcludePhrasesDone((SettingsViewModel)this.first, (ProfileEntity)this.second, this.scope, (c0_2)this.third, (d0_2)arg);
      default:
        return DashboardEditorScreenKt.saveRowItems((List)this.first, (DashboardViewModel)this.second, (HubRowEntity)this.third, this.scope, (List)arg);
    }
  }
}
