/*
 * Adapts a one-argument Kotlin callback so that it carries a bound MutableState. invoke receives
 * the new value, casts it to the type the chosen handler takes, and passes it after scope. The
 * handler is fixed by caseIndex at construction, so one class serves text input, focus tracking,
 * boolean settings, shape and theme selection, and hue, saturation and lightness values.
 */
package com.galvelin.app.ui.settings;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import kotlin.jvm.functions.Function1;


import com.galvelin.app.data.model.ThemeEntity;
import com.galvelin.app.domain.HubShape;

// Single-arg callback thunk carrying a live State as its first argument.
public final class SettingsValueHandler implements Function1 {

    public final MutableState scope;
    public final int caseIndex;

    /**
     * caseIndex is not range-checked; any value outside 0 to 27 reaches the default,
     * updateThemeCardFocus, which takes a FocusState.
     */
    public SettingsValueHandler(MutableState scope, int caseIndex) {
        this.caseIndex = caseIndex;
        this.scope = scope;
    }

    /**
     * The value is cast to the type its case expects. Cases 0 and 1 take a Boolean, 10 a HubShape
     * and 17 a ThemeEntity. Cases 20 to 22 take a Float. Cases 8, 11 to 13, 15, 16, 18 and 23 up
     * to the default take a FocusState, and the rest take a String. A value of any other type throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object value) {
        // The cast happens before the call, so a value of the wrong type fails here. For example,
        // passing a String to an instance built with index 8 fails at the FocusState cast, before
        // updateTabFocus runs.
        switch (caseIndex) {
            // A null value passes any of these casts, since a Java cast of null never fails, so
            // null reaches the handler unchecked.
            case 0: return DashboardEditorDialogContentKt.setGridViewEnabled(scope, (Boolean) value);
            case 1: return DashboardEditorDialogContentKt.setInfiniteScrolling(scope, (Boolean) value);
            case 2: return DashboardEditorScreen8Kt.setNewName(scope, (String) value);
            case 3: return HubCategoryManagerDialogKt.updateCategoryNameInput(scope, (String) value);
            case 4: return HubItemManageDialogKt.updateItemNameInput(scope, (String) value);
            case 5: return IntegrationsScreenKt.setEmail(scope, (String) value);
            case 6: return IntegrationsScreenKt.setPassword(scope, (String) value);
            case 7: return SourcePreferencesDialogContent.onDialogInputChanged(scope, (String) value);
            // Focus cases are mixed in with the String cases rather than grouped together, so the
            // type each index expects must be checked case by case when entries are added or
            // reordered.
            case 8: return DashboardEditorScreenKt.updateTabFocus(scope, (FocusState) value);
            case 9: return DashboardEditorScreenKt.updateTabName(scope, (String) value);
            case 10: return DashboardEditorScreenKt.selectHubShape(scope, (HubShape) value);
            case 11: return DashboardEditorScreenKt.updateHubRowFocus(scope, (FocusState) value);
            case 12: return DashboardEditorScreenKt.updateCatalogFocus(scope, (FocusState) value);
            case 13: return DashboardEditorScreenKt.updateToolbarFocus(scope, (FocusState) value);
            case 14: return HubCategoryManagerDialogKt.updateCategoryName(scope, (String) value);
            case 15: return IntegrationsScreenKt.updateIntegrationFocus(scope, (FocusState) value);
            case 16: return SettingsScreenKt.updateSidebarFocus(scope, (FocusState) value);
            case 17: return SettingsSubScreensKt.selectTheme(scope, (ThemeEntity) value);
            case 18: return ThemeEditorScreenKt.updateNameFieldFocus(scope, (FocusState) value);
            case 19: return ThemeEditorScreenKt.updateThemeName(scope, (String) value);
            // Hue, saturation and lightness each need a boxed Float; a Double or Integer from the
            // caller is not converted and fails the cast.
            case 20: return ThemeEditorScreenKt.updateHue(scope, (Float) value);
            case 21: return ThemeEditorScreenKt.updateSaturation(scope, (Float) value);
            case 22: return ThemeEditorScreenKt.updateLightness(scope, (Float) value);
            case 23: return ThemeEditorScreenKt.updateSaveButtonFocus(scope, (FocusState) value);
            case 24: return ThemeScreenKt.updateCreateButtonFocus(scope, (FocusState) value);
            case 25: return ThemeScreenKt.updateEditButtonFocus(scope, (FocusState) value);
            case 26: return ThemeScreenKt.updateDeleteButtonFocus(scope, (FocusState) value);
            case 27: return ThemeScreenKt.updateApplyButtonFocus(scope, (FocusState) value);
            default: return ThemeScreenKt.updateThemeCardFocus(scope, (FocusState) value);
        }
    }
}
