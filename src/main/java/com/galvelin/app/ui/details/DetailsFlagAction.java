/*
 * Zero-argument callback that either dismisses or opens the sidebar through DetailsScreenKt,
 * passing the captured view model and state.
 */
package com.galvelin.app.ui.details;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class DetailsFlagAction implements Function0 {
    public final int kind;
    public final DetailsViewModel viewModel;
    public final MutableState state;

    public DetailsFlagAction(DetailsViewModel viewModel, MutableState navState, int i) {
        this.kind = i;
        this.viewModel = viewModel;
        this.state = navState;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 dismisses; every other kind value opens.
        switch (this.kind) {
            case 0:
                return DetailsScreenKt.onSidebarDismiss(this.viewModel, this.state);
            default:
                return DetailsScreenKt.onSidebarOpen(this.viewModel, this.state);
        }
    }
}
