package com.galvelin.app.ui.details;

import W.c0_2;

import kotlin.jvm.functions.Function0;

/**
 * kind 0 dismisses the sidebar and any other value opens it. Both use the same view model and
 * state.
 */
public final class DetailsFlagAction implements Function0 {
    public final int kind;
    public final DetailsViewModel viewModel;
    public final c0_2 state;

    public DetailsFlagAction(DetailsViewModel viewModel, c0_2 navState, int i) {
        this.kind = i;
        this.viewModel = viewModel;
        this.state = navState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DetailsScreenKt.onSidebarDismiss(this.viewModel, this.state);
            default:
                return DetailsScreenKt.onSidebarOpen(this.viewModel, this.state);
        }
    }
}
