/*
 * Adapts a view model call to a no-argument function: kind 0 cancels a pending install, and every
 * other kind runs the general view model action handler.
 */
package com.galvelin.app.ui.addons;

import kotlin.jvm.functions.Function0;

public final class AddonsViewModelAction implements Function0 {
    public final int kind;
    public final AddonsViewModel viewModel;

    public AddonsViewModelAction(AddonsViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return AddonsScreenKt.cancelPendingInstall(viewModel);
            default:
                return AddonsScreenKt.handleViewModelAction(viewModel);
        }
    }
}
