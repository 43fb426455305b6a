package com.galvelin.app.ui.settings;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;


import com.galvelin.app.data.model.CatalogConfigEntity;
import com.galvelin.app.domain.HubShape;

// Zero-arg callback thunk binding one target value and one argument - passed to Kotlin dialogs and rows.
public final class SettingsPairThunk implements Function0 {

    public final Object target;
    public final Object arg;
    public final int caseIndex;

    /**
     * The index and the value types must agree. Index 0 needs a HubRowItem, 1 a
     * CatalogConfigEntity, 2 and 3 a Function1, 4 a Function0, and 5 and above a SettingsSection. Every
     * case takes a MutableState argument except case 3, which takes a HubShape.
     */
    public SettingsPairThunk(Object target, Object arg, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0: return DashboardEditorScreenKt.openEditHubDialog((EditorListItem.HubRowItem) target, (MutableState) arg);
            case 1: return DashboardEditorScreen5Kt.openLayoutSettings((CatalogConfigEntity) target, (MutableState) arg);
            case 2: return HubCategoryManagerDialogKt.selectCategory((Function1) target, (MutableState) arg);
            case 3: return HubEditorContentKt.selectShape((Function1) target, (HubShape) arg);
            case 4: return HubItemManageDialogKt.confirmMove((Function0) target, (MutableState) arg);
            default: return SettingsScreenKt.selectSection((SettingsSection) target, (MutableState) arg);
        }
    }
}
