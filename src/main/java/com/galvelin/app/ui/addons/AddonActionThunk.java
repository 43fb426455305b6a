/*
 * Wraps a Function0 delegate in a no-argument callback. When invoked, it passes the delegate to
 * one of six functions in the add-on import dialog or the add-ons screen, chosen by kind.
 */
package com.galvelin.app.ui.addons;

import kotlin.jvm.functions.Function0;

public final class AddonActionThunk implements Function0 {
    // Selects which call invoke() forwards to.
    public final int kind;
    public final Function0 delegate;

    public AddonActionThunk(int kind, Function0 delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AddonImportDialogKt.importDialogDismiss(this.delegate);
            case 1:
                return AddonImportDialogKt.importDialogConfirm(this.delegate);
            case 2:
                return AddonsScreenKt.addonsFilterAction(this.delegate);
            case 3:
                return AddonsScreenKt.addonsSortAction(this.delegate);
            case 4:
                return AddonsScreenKt.addonsToggleEdit(this.delegate);
            // Any kind other than 0 through 4, negative values included, lands here and calls
            // addonsConfirmDelete.
            default:
                return AddonsScreenKt.addonsConfirmDelete(this.delegate);
        }
    }
}
