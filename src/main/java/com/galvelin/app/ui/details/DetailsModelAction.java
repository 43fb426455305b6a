/*
 * Zero-argument callback that runs one of four DetailsScreenKt handlers on the captured view
 * model, chosen by kind, and returns that handler's result.
 */
package com.galvelin.app.ui.details;

import kotlin.jvm.functions.Function0;

public final class DetailsModelAction implements Function0 {
    public final int kind;
    public final DetailsViewModel viewModel;

    public DetailsModelAction(DetailsViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 2 are explicit; kind 3 and any other value run onWatchedToggle.
        switch (this.kind) {
            case 0:
                return DetailsScreenKt.onRetryClick(this.viewModel);
            case 1:
                return DetailsScreenKt.onBackClick(this.viewModel);
            case 2:
                return DetailsScreenKt.onLibraryToggle(this.viewModel);
            default:
                return DetailsScreenKt.onWatchedToggle(this.viewModel);
        }
    }
}
