/*
 * Wraps one MutableState so that any of thirty dialog and sidebar handlers can be passed around as
 * a no-argument Function0. Each instance fixes its handler through caseIndex at construction.
 * invoke only forwards the state to that handler and returns its result, so adding a handler means
 * adding a case and having callers pass the new index.
 */
package com.galvelin.app.ui.settings;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;


// Zero-arg callback thunk bound to one state, for the dashboard, hub, playback and theme dialog lambdas.
public final class EditorSectionThunk implements Function0 {

    public final MutableState scope;
    public final int caseIndex;

    /**
     * No range check is made: indexes 0 to 28 select their own handler, and any other value,
     * negatives included, falls through to the default,
     * ThemeManageDialogContent.dismissManageDialog.
     */
    public EditorSectionThunk(MutableState scope, int caseIndex) {
        this.caseIndex = caseIndex;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        // Every case receives the same scope, and the thunk holds nothing besides scope and
        // caseIndex, so repeated invocations pass identical arguments.
        switch (caseIndex) {
            case 0: return DashboardEditorDialogContentKt.dismissLayoutSettings(scope);
            case 1: return DashboardEditorScreenKt.dismissDialogOnCancel(scope);
            case 2: return DashboardEditorScreenKt.dismissDialogOnClose(scope);
            case 3: return DashboardEditorScreenKt.setDeleteHubConfirmVisible(scope);
            case 4: return DashboardEditorScreenKt.dismissDialogAfterMove(scope);
            case 5: return DeleteHubDialogContent.hideDeleteHubConfirm(scope);
            case 6: return AddCategoryDialogContent.dismissAddCategoryDialog(scope);
            case 7: return AddCategoryDialogContent.closeAddCategoryDialog(scope);
            case 8: return HeroConfigDialogContent.openCategoryPicker(scope);
            case 9: return HeroConfigDialogContent.openDisableConfirm(scope);
            case 10: return DisableHeroDialogKt.hideDisableConfirm(scope);
            case 11: return CategoryPickerDialogKt.hideCategoryPicker(scope);
            case 12: return DashboardEditorScreen5Kt.dismissCategoryActions(scope);
            case 13: return DashboardEditorScreen8Kt.dismissRenameCategory(scope);
            case 14: return HubCategoryManagerDialogKt.dismissDeleteConfirm(scope);
            case 15: return HubCategoryManagerDialogKt.dismissCategoryNameDialog(scope);
            case 16: return HubCategoryManagerDialogKt.dismissCategoryMenu(scope);
            case 17: return HubCategoryManagerDialogLambda4.closeManaging(scope);
            case 18: return HubCategoryManagerDialogLambda7.cancelRemove(scope);
            case 19: return HubItemManageDialogKt.dismissItemNameDialog(scope);
            case 20: return HubItemManageDialogKt.dismissManageMenu(scope);
            case 21: return HubItemManageDialogKt.openRenameDialog(scope);
            case 22: return HubItemManageDialogKt.openRemoveConfirm(scope);
            case 23: return HubItemManageDialogKt.dismissRemoveDialog(scope);
            case 24: return HubItemManageDialogKt.dismissMoveDialog(scope);
            // Cases 25 and 26, and also 27 and 28, call methods in different classes, so indexes
            // whose method names look alike cannot be swapped for each other.
            case 25: return SettingsSubScreensPlaybackSettings3Lambda4.onDismissSubtitleStyleSidebar(scope);
            case 26: return SettingsSubScreensPlaybackSettings3Lambda4_2.onDismissSubtitleStyleSidebar(scope);
            case 27: return SettingsSubScreensPlaybackSettings3Lambda6.onDismissLanguageSidebar(scope);
            case 28: return SettingsSubScreensPlaybackSettings3Lambda6_2.clearActiveLanguageField(scope);
            default: return ThemeManageDialogContent.dismissManageDialog(scope);
        }
    }
}
