/*
 * Lets any of thirty show, dismiss and cancel handlers for the settings, dashboard editor, hub,
 * integration and profile screens be passed as a no-argument Function0 bound to one MutableState.
 * The caller picks the handler with caseIndex at construction. invoke forwards target unchanged
 * and returns whatever the handler returns.
 */
package com.galvelin.app.ui.settings;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;


// Zero-arg callback thunk bound to one state, dispatching to the settings screen lambdas by index.
public final class SettingsScreenThunk implements Function0 {

    public final MutableState target;
    public final int caseIndex;

    /**
     * caseIndex is not validated: 0 to 28 choose their own handler, and every other value,
     * negative ones too, reaches the default, showProfileDialog.
     */
    public SettingsScreenThunk(MutableState target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Most dismiss and show pairs sit at adjacent indexes, for example 5 dismissAddTabDialog
        // and 6 showAddTabDialog, so an index that is off by one runs the opposite action on the
        // same state.
        switch (caseIndex) {
            case 0: return ConfirmDeleteDialogContent.cancelDeleteClick(target);
            case 1: return DashboardEditorScreenKt.dismissTabMenu(target);
            case 2: return DashboardEditorScreenKt.showTabMenu(target);
            case 3: return DashboardEditorScreenKt.dismissRenameTabDialog(target);
            case 4: return DashboardEditorScreenKt.showRenameTabDialog(target);
            case 5: return DashboardEditorScreenKt.dismissAddTabDialog(target);
            case 6: return DashboardEditorScreenKt.showAddTabDialog(target);
            case 7: return DashboardEditorScreenKt.dismissDeleteTabConfirm(target);
            case 8: return DashboardEditorScreenKt.showDeleteTabConfirm(target);
            case 9: return DashboardEditorScreenKt.dismissAddHubDialog(target);
            case 10: return DashboardEditorScreenKt.showAddHubDialog(target);
            case 11: return DashboardEditorScreenKt.dismissAddCatalogDialog(target);
            case 12: return DashboardEditorScreenKt.showAddCatalogDialog(target);
            case 13: return DashboardEditorScreenKt.dismissResetConfirm(target);
            case 14: return DashboardEditorScreenKt.showResetConfirm(target);
            case 15: return HubCategoryManagerDialogKt.dismissAddCategoryDialog(target);
            case 16: return HubCategoryManagerDialogKt.showAddCategoryDialog(target);
            case 17: return HubCategoryManagerDialogKt.dismissRenameCategoryDialog(target);
            case 18: return HubCategoryManagerDialogKt.showRenameCategoryDialog(target);
            // Cases 19, 22 and 25 have only a dismiss handler here, with no matching show index in
            // this class.
            case 19: return HubCategoryManagerDialogKt.dismissDeleteCategoryConfirm(target);
            case 20: return HubItemManageDialogKt.dismissMoveMenu(target);
            case 21: return HubItemManageDialogKt.showMoveMenu(target);
            case 22: return HubItemManageDialogKt.dismissRemoveConfirm(target);
            case 23: return IntegrationsScreenKt.dismissConnectDialog(target);
            case 24: return IntegrationsScreenKt.showConnectDialog(target);
            case 25: return IntegrationsScreenKt.dismissDisconnectConfirm(target);
            case 26: return SettingsSubScreensKt.dismissLanguagePicker(target);
            case 27: return SettingsSubScreensKt.showLanguagePicker(target);
            case 28: return SettingsSubScreensKt.dismissProfileDialog(target);
            default: return SettingsSubScreensKt.showProfileDialog(target);
        }
    }
}
