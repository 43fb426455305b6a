package com.galvelin.app.ui.settings;

import W.c0_2;

import u3.a_2;

public final class HubCategoryLambda implements a_2 {
  // Selects which lambda body invoke() runs.
  public final int mode;

  public final c0_2 first;

  public final c0_2 second;

  public final c0_2 third;

  /**
   * Arguments keep their order into first, second and third, and each handler receives them in
   * that same order.
   */
  public HubCategoryLambda(c0_2 scope, c0_2 scope2, c0_2 scope3, int mode) {
    this.mode = mode;
    this.first = scope;
    this.second = scope2;
    this.third = scope3;
  }

  @Override
  public final Object invoke() {
    switch(this.mode) {
      case 0:
        return HubCategoryManagerDialogKt$HubCategoryManagerDialog$10.onCategoryConfirm(this.first, this.second, this.third);
      case 1:
        return HubCategoryManagerDialogKt$HubCategoryManagerDialog$13.onCategorySave(this.first, this.second, this.third);
      case 2:
        return HubCategoryManagerDialogKt$HubCategoryManagerDialog$4.onCategorySelect(this.first, this.second, this.third);
      // Mode 3 and any other value reach the dismiss handler.
      default:
        return HubCategoryManagerDialogKt$HubCategoryManagerDialog$7.onCategoryDismiss(this.first, this.second, this.third);
    }
  }
}
