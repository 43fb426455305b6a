package com.galvelin.app.ui.addons;

import androidx.compose.ui.focus.FocusState;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

/**
 * Kind 0 and every kind above 1 both take a String but call different updaters on the same state.
 * Kind 1 expects an FocusState.
 */
public final class AddonsCallbackHandler implements Function1 {
    public final int kind;
    public final MutableState state;

    public AddonsCallbackHandler(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object it) {
        switch (kind) {
            case 0:
                return AddonsScreenKt.updateNewName(state, (String) it);
            case 1:
                return AddonsScreenKt.updateFocus(state, (FocusState) it);
            default:
                return AddonsScreenKt.updateFilter(state, (String) it);
        }
    }
}
