/*
 * Packs three MutableState values and a mode into one no-argument callable so one class can serve
 * four category dialog actions; invoke() forwards all three states, in stored order, to the helper
 * the mode picks.
 */
package com.galvelin.app.ui.settings;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;



public final class HubCategoryLambda implements Function0 {
  // Selects which lambda body invoke() runs.
  public final int mode;

  public final MutableState first;

  public final MutableState second;

  public final MutableState third;

  public HubCategoryLambda(MutableState scope, MutableState scope2, MutableState scope3, int mode) {
    this.mode = mode;
    this.first = scope;
    this.second = scope2;
    this.third = scope3;
  }

  @Override
  public final Object invoke() {
    // Any mode other than 0, 1 or 2, negatives included, calls removeItem instead of throwing.
    switch(this.mode) {
      case 0:
        return HubCategoryManagerDialogKt.onCategoryConfirm(this.first, this.second, this.third);
      case 1:
        return HubCategoryManagerDialogKt.onCategorySave(this.first, this.second, this.third);
      case 2:
        return HubCategoryManagerDialogLambda4.startRename(this.first, this.second, this.third);
      default:
        return HubCategoryManagerDialogLambda7.removeItem(this.first, this.second, this.third);
    }
  }
}
