package com.galvelin.app.ui.settings;

import androidx.compose.runtime.MutableFloatState;
import kotlin.jvm.functions.Function1;

// Single-arg callback thunk carrying a live State as its first argument.
public final class FloatValueHandler implements Function1 {

    /**
     * Unlike the other handlers, this one holds a MutableFloatState instead of a MutableState.
     */
    public final MutableFloatState state;
    public final int caseIndex;

    public FloatValueHandler(MutableFloatState state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        // The value must be a Float. Index 2 and above set the auto-scroll seconds.
        switch (caseIndex) {
            case 0: return DashboardEditorDialogContentKt.setItemCount(state, (Float) value);
            case 1: return HeroConfigDialogContent.setPosterCount(state, (Float) value);
            default: return HeroConfigDialogContent.setAutoScrollSeconds(state, (Float) value);
        }
    }
}
