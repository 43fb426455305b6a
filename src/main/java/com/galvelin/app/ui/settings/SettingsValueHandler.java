package com.galvelin.app.ui.settings;

import W.c0_2;

import com.galvelin.app.data.model.ThemeEntity;
import com.galvelin.app.domain.HubShape;

// Single-arg callback thunk carrying a live State as its first argument.
public final class SettingsValueHandler implements u3.d_2 {

    /**
     * The single state that every case writes the incoming value into.
     */
    public final c0_2 scope;
    public final int caseIndex;

    public SettingsValueHandler(c0_2 scope, int caseIndex) {
        this.caseIndex = caseIndex;
        this.scope = scope;
    }

    /**
     * The value is cast to the type its case expects. Cases 0 and 1 take a Boolean, 10 a HubShape
     * and 17 a ThemeEntity. Cases 20 to 22 take a Float. Cases 8, 11 to 13, 15, 16, 18 and 23 up
     * to the default take a p0.A_2, and the rest take a String. A value of any other type throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object value) {
        // Indices from 28 upward all update the theme card focus.
        switch (caseIndex) {
            case 0: return DashboardEditorScreenKt$DashboardEditorScreen$11.setGridViewEnabled(scope, (Boolean) value);
            case 1: return DashboardEditorScreenKt$DashboardEditorScreen$11.setInfiniteScrolling(scope, (Boolean) value);
            case 2: return DashboardEditorScreenKt$DashboardEditorScreen$8.setNewName(scope, (String) value);
            case 3: return HubCategoryManagerDialogKt$HubCategoryManagerDialog$13.updateCategoryNameInput(scope, (String) value);
            case 4: return HubItemManageDialogKt$HubItemManageDialog$11.updateItemNameInput(scope, (String) value);
            case 5: return IntegrationsScreenKt$ConnectStremioDialog$3.setEmail(scope, (String) value);
            case 6: return IntegrationsScreenKt$ConnectStremioDialog$3.setPassword(scope, (String) value);
            // Cases 5 to 7 write dialog text input, so each keystroke reaches the state through
            // this handler.
            case 7: return SettingsSubScreensKt$SourcePreferencesSettings$2$9.onDialogInputChanged(scope, (String) value);
            case 8: return DashboardEditorScreenKt.updateTabFocus(scope, (p0.A_2) value);
            case 9: return DashboardEditorScreenKt.updateTabName(scope, (String) value);
            case 10: return DashboardEditorScreenKt.selectHubShape(scope, (HubShape) value);
            case 11: return DashboardEditorScreenKt.updateHubRowFocus(scope, (p0.A_2) value);
            case 12: return DashboardEditorScreenKt.updateCatalogFocus(scope, (p0.A_2) value);
            case 13: return DashboardEditorScreenKt.updateToolbarFocus(scope, (p0.A_2) value);
            case 14: return HubCategoryManagerDialogKt.updateCategoryName(scope, (String) value);
            case 15: return IntegrationsScreenKt.updateIntegrationFocus(scope, (p0.A_2) value);
            case 16: return SettingsScreenKt.updateSidebarFocus(scope, (p0.A_2) value);
            case 17: return SettingsSubScreensKt.selectTheme(scope, (ThemeEntity) value);
            case 18: return ThemeEditorScreenKt.updateNameFieldFocus(scope, (p0.A_2) value);
            case 19: return ThemeEditorScreenKt.updateThemeName(scope, (String) value);
            case 20: return ThemeEditorScreenKt.updateHue(scope, (Float) value);
            case 21: return ThemeEditorScreenKt.updateSaturation(scope, (Float) value);
            case 22: return ThemeEditorScreenKt.updateLightness(scope, (Float) value);
            case 23: return ThemeEditorScreenKt.updateSaveButtonFocus(scope, (p0.A_2) value);
            case 24: return ThemeScreenKt.updateCreateButtonFocus(scope, (p0.A_2) value);
            case 25: return ThemeScreenKt.updateEditButtonFocus(scope, (p0.A_2) value);
            case 26: return ThemeScreenKt.updateDeleteButtonFocus(scope, (p0.A_2) value);
            case 27: return ThemeScreenKt.updateApplyButtonFocus(scope, (p0.A_2) value);
            default: return ThemeScreenKt.updateThemeCardFocus(scope, (p0.A_2) value);
        }
    }
}
