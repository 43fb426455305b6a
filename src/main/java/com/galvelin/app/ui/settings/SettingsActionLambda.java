/*
 * Bundles the captured values of three no-argument actions into one class: disabling a hero,
 * saving a rename and selecting a settings section. Each constructor fixes mode and fills the
 * shared fields, and invoke() casts them back to the types that constructor took before forwarding
 * them to the matching helper.
 */
package com.galvelin.app.ui.settings;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;



import com.galvelin.app.data.model.ProfileEntity;
import com.galvelin.app.domain.DashboardTab;




public final class SettingsActionLambda implements Function0 {
  // Selects which lambda body invoke() runs.
  public final int mode;
  /**
   * Every mode stores a MutableState here, but its argument position varies: fourth for
   * confirmDisableHero, third for saveRename and first for selectSection.
   */
  public final MutableState scope;
  /**
   * Untyped slot whose meaning depends on the constructor, as do second, third and fourth; second,
   * for example, is a ProfileEntity in mode 0, a DialogState in mode 1 and a MutableState in mode
   * 2.
   */
  public final Object first;
  public final Object second;
  public final CoroutineScope callback;
  public final Object third;
  public final Object fourth;

  public SettingsActionLambda(DashboardViewModel dashboardViewModel, ProfileEntity profileEntity, DashboardTab dashboardTab, MutableState scope, CoroutineScope clickHandler, SnackbarHostState controller) {
    this.mode = 0;
    this.first = dashboardViewModel;
    this.second = profileEntity;
    this.third = dashboardTab;
    this.scope = scope;
    this.callback = clickHandler;
    this.fourth = controller;
  }

  public SettingsActionLambda(DashboardViewModel dashboardViewModel, DialogState dialogState, MutableState scope, MutableState scope2, CoroutineScope clickHandler, SnackbarHostState controller) {
    this.mode = 1;
    this.first = dashboardViewModel;
    this.second = dialogState;
    this.scope = scope;
    this.third = scope2;
    this.callback = clickHandler;
    this.fourth = controller;
  }

  public SettingsActionLambda(MutableState scope, SettingsSection settingsSection, CoroutineScope callback, MutableState firstState, MutableState secondState, FocusRequester target) {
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
        a = DisableHeroDialogKt.confirmDisableHero((DashboardViewModel)this.first, (ProfileEntity)this.second, (DashboardTab)this.third, this.scope, this.callback, (SnackbarHostState)this.fourth);
        return a;
      case 1:
        a = DashboardEditorScreen8Kt.saveRename((DashboardViewModel)this.first, (DialogState)this.second, this.scope, (MutableState)this.third, this.callback, (SnackbarHostState)this.fourth);
        return a;
      // Only the third constructor sets a mode other than 0 or 1, so the casts here match what it
      // stored.
      default:
        a = SettingsScreenKt.selectSection(this.scope, (SettingsSection)this.first, this.callback, (MutableState)this.second, (MutableState)this.third, (FocusRequester)this.fourth);
        return a;
    }
  }
}
