package com.galvelin.app.ui.settings;

import W.c0_2;

// Zero-arg callback thunk bound to one state, for the dashboard, hub, playback and theme dialog lambdas.
public final class EditorSectionThunk implements u3.a_2 {

    public final c0_2 scope;
    public final int caseIndex;

    /**
     * There is no range check on the index. Anything outside 0 to 28 dismisses the theme manage
     * dialog.
     */
    public EditorSectionThunk(c0_2 scope, int caseIndex) {
        this.caseIndex = caseIndex;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        // Several pairs call functions with the same name inside different enclosing lambdas: 0
        // and 12 and 13, 25 and 26, and 27 and 28. The index, not the name, decides which one
        // runs, so reordering cases changes behaviour.
        switch (caseIndex) {
            case 0: return DashboardEditorScreenKt$DashboardEditorScreen$11.dismissDialog(scope);
            // Cases 1 and 2 act on the same state through two separate lambdas, one for cancel and
            // one for close.
            case 1: return DashboardEditorScreenKt$DashboardEditorScreen$14.dismissDialogOnCancel(scope);
            case 2: return DashboardEditorScreenKt$DashboardEditorScreen$14.dismissDialogOnClose(scope);
            case 3: return DashboardEditorScreenKt$DashboardEditorScreen$19.setDeleteHubConfirmVisible(scope);
            case 4: return DashboardEditorScreenKt$DashboardEditorScreen$19.dismissDialogAfterMove(scope);
            case 5: return DashboardEditorScreenKt$DashboardEditorScreen$22.hideDeleteHubConfirm(scope);
            case 6: return DashboardEditorScreenKt$DashboardEditorScreen$40.dismissAddCategoryDialog(scope);
            case 7: return DashboardEditorScreenKt$DashboardEditorScreen$40.closeAddCategoryDialog(scope);
            case 8: return DashboardEditorScreenKt$DashboardEditorScreen$43.openCategoryPicker(scope);
            case 9: return DashboardEditorScreenKt$DashboardEditorScreen$43.openDisableConfirm(scope);
            case 10: return DashboardEditorScreenKt$DashboardEditorScreen$46.hideDisableConfirm(scope);
            case 11: return DashboardEditorScreenKt$DashboardEditorScreen$49.hideCategoryPicker(scope);
            case 12: return DashboardEditorScreenKt$DashboardEditorScreen$5.dismissDialog(scope);
            case 13: return DashboardEditorScreenKt$DashboardEditorScreen$8.dismissDialog(scope);
            case 14: return HubCategoryManagerDialogKt$HubCategoryManagerDialog$10.dismissDeleteConfirm(scope);
            case 15: return HubCategoryManagerDialogKt$HubCategoryManagerDialog$13.dismissCategoryNameDialog(scope);
            case 16: return HubCategoryManagerDialogKt$HubCategoryManagerDialog$2.dismissCategoryMenu(scope);
            case 17: return HubCategoryManagerDialogKt$HubCategoryManagerDialog$4.dismissCreateDialog(scope);
            case 18: return HubCategoryManagerDialogKt$HubCategoryManagerDialog$7.dismissRenameDialog(scope);
            case 19: return HubItemManageDialogKt$HubItemManageDialog$11.dismissItemNameDialog(scope);
            case 20: return HubItemManageDialogKt$HubItemManageDialog$2.dismissManageMenu(scope);
            case 21: return HubItemManageDialogKt$HubItemManageDialog$2.openRenameDialog(scope);
            case 22: return HubItemManageDialogKt$HubItemManageDialog$2.openRemoveConfirm(scope);
            case 23: return HubItemManageDialogKt$HubItemManageDialog$5.dismissRemoveConfirm(scope);
            case 24: return HubItemManageDialogKt$HubItemManageDialog$8.dismissMoveDialog(scope);
            case 25: return SettingsSubScreensKt$PlaybackSettings$3$4.hideSubtitleStyleSidebar(scope);
            case 26: return SettingsSubScreensKt$PlaybackSettings$3$4$2.hideSubtitleStyleSidebar(scope);
            case 27: return SettingsSubScreensKt$PlaybackSettings$3$6.clearActiveLanguageField(scope);
            case 28: return SettingsSubScreensKt$PlaybackSettings$3$6$2.clearActiveLanguageField(scope);
            // Index 29, and any index without its own case, ends here.
            default: return ThemeScreenKt$ThemeScreen$5.dismissManageDialog(scope);
        }
    }
}
