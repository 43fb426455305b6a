package com.galvelin.app.ui.addons;

import W.c0_2;
import u3.a_2;

/**
 * Thirteen parameterless callbacks over one scope value. Kinds 0 to 11 are matched explicitly.
 * Every other value runs addonsCancelSelection.
 */
public final class AddonScopeThunk implements a_2 {
    // Selects which call invoke() forwards to.
    public final int kind;
    public final c0_2 scope;

    public AddonScopeThunk(c0_2 scope, int kind) {
        this.kind = kind;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AddonImportDialogKt$AddonImportDialog$2.dismissImport$lambda$0(this.scope);
            case 1:
                return AddonImportDialogKt$AddonImportDialog$2.confirmImport$lambda$1(this.scope);
            case 2:
                return AddonsScreenKt$AddonsScreen$10$3.dismissRenameDialog$lambda$0(this.scope);
            case 3:
                return AddonsScreenKt$AddonsScreen$11$3.dismissDeleteDialog$lambda$0(this.scope);
            case 4:
                return AddonsScreenKt$AddonsScreen$14.toggleHome$lambda$0(this.scope);
            case 5:
                return AddonsScreenKt$AddonsScreen$14.toggleMovies$lambda$1(this.scope);
            case 6:
                return AddonsScreenKt$AddonsScreen$14.toggleSeries$lambda$2(this.scope);
            case 7:
                return AddonsScreenKt$AddonsScreen$9.dismissSelection$lambda$0(this.scope);
            case 8:
                return AddonsScreenKt.addonsNavigateBack$lambda$8(this.scope);
            case 9:
                return AddonsScreenKt.addonsShowAddDialog$lambda$5(this.scope);
            case 10:
                return AddonsScreenKt.addonsShowImport$lambda$6(this.scope);
            case 11:
                return AddonsScreenKt.addonsShowReorder$lambda$7(this.scope);
            // Kind 12 and any out-of-range value share this branch. A new callback needs its own
            // case, or it silently cancels the selection.
            default:
                return AddonsScreenKt.addonsCancelSelection$lambda$3(this.scope);
        }
    }
}
