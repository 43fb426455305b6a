package com.galvelin.app.ui.addons;

import W.c0_2;
import y.r_2;
import p0.w_2;
import u3.d_2;

/**
 * One single-argument callback for two uses. The constructor chosen by argument types sets the
 * kind.
 */
public final class AddonCallbackLambda implements d_2 {
    // Selects which call invoke() forwards to.
    public final int kind;
    public final c0_2 state;
    public final w_2 argument;
    public final Object extra;

    /**
     * Kind 1. extra holds a second c0_2, and invoke() casts p1 to String.
     */
    public AddonCallbackLambda(w_2 argument, c0_2 state, c0_2 extra) {
        this.kind = 1;
        this.state = state;
        this.extra = extra;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                return AddonImportDialogKt$AddonImportDialog$2.importSelectionEvent$lambda$2$lambda$1$lambda$0(this.state, this.argument, (w_2) this.extra, (r_2) p1);
            default:
                return AddonsScreenKt.addonsRenameCommit$lambda$1$lambda$0(this.state, (c0_2) this.extra, this.argument, (String) p1);
        }
    }

    /**
     * Kind 0. extra holds a w_2, and invoke() casts p1 to r_2.
     */
    public AddonCallbackLambda(w_2 argument, w_2 extra, c0_2 state) {
        this.kind = 0;
        this.state = state;
        this.argument = argument;
        this.extra = extra;
    }
}
