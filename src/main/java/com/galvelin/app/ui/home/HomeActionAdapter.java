/*
 * Turns two MutableState objects into a no-argument action that calls either the confirm or the
 * dismiss handler in CreateHubDialogKt, passing state first and relatedState second.
 */
package com.galvelin.app.ui.home;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class HomeActionAdapter implements Function0 {
    public final int lambdaId;
    public final MutableState state;
    public final MutableState relatedState;

    public HomeActionAdapter(MutableState state, MutableState relatedState, int lambdaId) {
        this.lambdaId = lambdaId;
        this.state = state;
        this.relatedState = relatedState;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects onDialogStatesConfirm; any other id, such as 1, falls through to
        // onDialogStatesDismiss.
        switch (this.lambdaId) {
            case 0:
                return CreateHubDialogKt.onDialogStatesConfirm(this.state, this.relatedState);
            default:
                return CreateHubDialogKt.onDialogStatesDismiss(this.state, this.relatedState);
        }
    }
}
