package com.galvelin.app.ui.settings;

import W.c0_2;

import com.galvelin.app.data.model.CatalogConfigEntity;
import com.galvelin.app.domain.HubShape;

// Zero-arg callback thunk binding one target value and one argument - passed to Kotlin dialogs and rows.
public final class SettingsPairThunk implements u3.a_2 {

    public final Object target;
    public final Object arg;
    public final int caseIndex;

    /**
     * The index and the value types must agree. Index 0 needs a HubRowItem, 1 a
     * CatalogConfigEntity, 2 and 3 a u3.d_2, 4 a u3.a_2, and 5 and above a SettingsSection. Every
     * case takes a c0_2 argument except case 3, which takes a HubShape.
     */
    public SettingsPairThunk(Object target, Object arg, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0: return DashboardEditorScreenKt$DashboardEditorScreen$19.openEditHubDialog((EditorListItem.HubRowItem) target, (c0_2) arg);
            case 1: return DashboardEditorScreenKt$DashboardEditorScreen$5.openLayoutSettings((CatalogConfigEntity) target, (c0_2) arg);
            case 2: return HubCategoryManagerDialogKt$HubCategoryManagerDialog$2.selectCategory((u3.d_2) target, (c0_2) arg);
            case 3: return HubEditorContentKt$HubEditorContent$1.selectShape((u3.d_2) target, (HubShape) arg);
            case 4: return HubItemManageDialogKt$HubItemManageDialog$8.confirmMove((u3.a_2) target, (c0_2) arg);
            default: return SettingsScreenKt.selectSection((SettingsSection) target, (c0_2) arg);
        }
    }
}
