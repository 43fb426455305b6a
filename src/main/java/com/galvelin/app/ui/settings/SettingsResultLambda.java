/*
 * Wraps three one-argument callbacks for the settings screens: filling a lazy catalog list,
 * handling the done key on an exclude-phrases field, and saving a row's item list. invoke()
 * combines the captured fields with the caller's argument and forwards them to the helper for the
 * mode.
 */
package com.galvelin.app.ui.settings;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function1;






import com.galvelin.app.data.model.HubRowEntity;
import com.galvelin.app.data.model.ProfileEntity;

import java.util.List;

/**
 * One-argument actions share this class. The argument's cast depends on mode: LazyListScope for 0, KeyboardActionScope for
 * 1, and List otherwise.
 */
public final class SettingsResultLambda implements Function1 {
  // Selects which lambda body invoke() runs.
  public final int mode;

  public final Object first;

  public final Object second;

  public final MutableState scope;

  public final Object third;

  /**
   * General constructor. Because third is typed MutableState here, mode 2, which needs a
   * HubRowEntity in third, uses the other constructor.
   */
  public SettingsResultLambda(Object first, Object second, MutableState scope, MutableState third, int mode) {
    this.mode = mode;
    this.first = first;
    this.second = second;
    this.scope = scope;
    this.third = third;
  }

  public SettingsResultLambda(List list, DashboardViewModel dashboardViewModel, HubRowEntity hubRowEntity, MutableState scope) {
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
        return CategoryPickerDialogKt.populateCatalogItems((List)this.first, (FocusRequester)this.second, this.scope, (MutableState)this.third, (LazyListScope)arg);
      case 1:
        return SourcePreferencesDialogContent.onExcludePhrasesDone((SettingsViewModel)this.first, (ProfileEntity)this.second, this.scope, (MutableState)this.third, (KeyboardActionScope)arg);
      // Any mode besides 0 and 1 saves row items and receives the new List as arg after the four
      // captured values.
      default:
        return DashboardEditorScreenKt.saveRowItems((List)this.first, (DashboardViewModel)this.second, (HubRowEntity)this.third, this.scope, (List)arg);
    }
  }
}
