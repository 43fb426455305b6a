/*
 * Pairs two MutableState objects into a one-argument callback. lambdaId 0 treats the argument as a
 * List and calls onCategoriesPicked; any other id treats it as a FocusState and calls
 * homeStateUpdate.
 */
package com.galvelin.app.ui.home;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class HomeListCallback implements Function1 {
    public final int lambdaId;
    public final MutableState state;
    public final MutableState relatedState;

    public HomeListCallback(MutableState state, MutableState relatedState, int lambdaId) {
        this.lambdaId = lambdaId;
        this.state = state;
        this.relatedState = relatedState;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.lambdaId) {
            case 0:
                // Both branches pass state before relatedState, so swapping them at construction
                // swaps them at the handler.
                return CreateHubDialogKt.onCategoriesPicked(this.state, this.relatedState, (List) value);
            default:
                return HomeScreenKt.homeStateUpdate(this.state, this.relatedState, (FocusState) value);
        }
    }
}
