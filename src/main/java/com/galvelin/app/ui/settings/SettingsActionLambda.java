package com.galvelin.app.ui.settings;

import T.C0_2;

import W.c0_2;

import com.galvelin.app.data.model.ProfileEntity;
import com.galvelin.app.domain.DashboardTab;

import D3.B_2;

import p0.w_2;

import u3.a_2;

/**
 * Three no-argument actions share this one class. Each constructor fixes mode and puts its
 * arguments into shared fields, so invoke must cast each field back to the type that constructor
 * stored.
 */
public final class SettingsActionLambda implements a_2 {
  // Selects which lambda body invoke() runs.
  public final int mode;
  public final c0_2 scope;
  public final Object first;
  public final Object second;
  public final B_2 callback;
  public final Object third;
  public final Object fourth;

  public SettingsActionLambda(DashboardViewModel dashboardViewModel, ProfileEntity profileEntity, DashboardTab dashboardTab, c0_2 scope, B_2 clickHandler, C0_2 controller) {
    this.mode = 0;
    this.first = dashboardViewModel;
    this.second = profileEntity;
    this.third = dashboardTab;
    this.scope = scope;
    this.callback = clickHandler;
    this.fourth = controller;
  }

  /**
   * Mode 1 stores scope2 in third, not second, and invoke reads it back from third.
   */
  public SettingsActionLambda(DashboardViewModel dashboardViewModel, DialogState dialogState, c0_2 scope, c0_2 scope2, B_2 clickHandler, C0_2 controller) {
    this.mode = 1;
    this.first = dashboardViewModel;
    this.second = dialogState;
    this.scope = scope;
    this.third = scope2;
    this.callback = clickHandler;
    this.fourth = controller;
  }

  /**
   * Mode 2 stores settingsSection in first and target in fourth, unlike the other two layouts.
   */
  public SettingsActionLambda(c0_2 scope, SettingsSection settingsSection, B_2 callback, c0_2 firstState, c0_2 secondState, w_2 target) {
    this.mode = 2;
    this.scope = scope;
    this.first = settingsSection;
    this.callback = callback;
    this.second = firstState;
    this.third = secondState;
    this.fourth = target;
  }

  @Override
  public final Object invoke() {
    Object a;
    switch(this.mode) {
      case 0:
        a = DashboardEditorScreenKt$DashboardEditorScreen$46.confirmDisableHero((DashboardViewModel)this.first, (ProfileEntity)this.second, (DashboardTab)this.third, this.scope, this.callback, (C0_2)this.fourth);
        return a;
      case 1:
        a = DashboardEditorScreenKt$DashboardEditorScreen$8.saveRename((DashboardViewModel)this.first, (DialogState)this.second, this.scope, (c0_2)this.third, this.callback, (C0_2)this.fourth);
        return a;
      // Any mode other than 0 or 1 reaches here, and only the third constructor sets such a mode.
      default:
        a = SettingsScreenKt.selectSection(this.scope, (SettingsSection)this.first, this.callback, (c0_2)this.second, (c0_2)this.third, (w_2)this.fourth);
        return a;
    }
  }
}
