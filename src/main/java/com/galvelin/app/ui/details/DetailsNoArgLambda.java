package com.galvelin.app.ui.details;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/**
 * value is a MutableState for kinds 0 and 1 and a Function0 otherwise. A mismatch throws
 * ClassCastException when invoked.
 */
public final class DetailsNoArgLambda implements Function0 {
    public final int kind;
    public final Object value;

    public DetailsNoArgLambda(int i, Object obj) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return GlassSidebarKt.onDropdownDismiss((MutableState) this.value);
            case 1:
                return GlassSidebarKt.onDropdownToggle((MutableState) this.value);
            default:
                return DetailsScreenKt.invokeAction((Function0) this.value);
        }
    }
}
