/*
 * Binds one MutableState to a no-argument callback that runs one of thirteen import dialog or
 * add-ons screen actions on it, chosen by kind. The actions include selecting or deselecting all
 * imports, dismissing the rename and delete dialogs, and the home, movies and series toggles.
 */
package com.galvelin.app.ui.addons;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class AddonScopeThunk implements Function0 {
    // Selects which call invoke() forwards to.
    public final int kind;
    public final MutableState scope;

    /**
     * kind is not checked when stored. Every value outside 0 to 11 acts as case 12 and calls
     * addonsCancelSelection.
     */
    public AddonScopeThunk(MutableState scope, int kind) {
        this.kind = kind;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AddonImportDialogKt.deselectAllImports(this.scope);
            case 1:
                return AddonImportDialogKt.selectAllImports(this.scope);
            case 2:
                return AddonsScreenKt.dismissRenameDialog(this.scope);
            case 3:
                return AddonsScreenKt.dismissDeleteDialog(this.scope);
            case 4:
                return AddonsScreenKt.toggleHome(this.scope);
            case 5:
                return AddonsScreenKt.toggleMovies(this.scope);
            case 6:
                return AddonsScreenKt.toggleSeries(this.scope);
            case 7:
                // Kind 7 is the only case routed to AddonsScreenDialogContentKt rather than to the
                // screen or the import dialog.
                return AddonsScreenDialogContentKt.dismissSelection(this.scope);
            case 8:
                return AddonsScreenKt.addonsNavigateBack(this.scope);
            case 9:
                return AddonsScreenKt.addonsShowAddDialog(this.scope);
            case 10:
                return AddonsScreenKt.addonsShowImport(this.scope);
            case 11:
                return AddonsScreenKt.addonsShowReorder(this.scope);
            default:
                return AddonsScreenKt.addonsCancelSelection(this.scope);
        }
    }
}
