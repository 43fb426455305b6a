package com.galvelin.app.ui.settings;

import androidx.compose.runtime.MutableLongState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;


public final class LongValueThunk implements Function0 {

    // Selects which receiver the value is passed to.
    public final int kind;
    public final Object source;
    public final long option;

    public LongValueThunk(Object source, long option, int kind) {
        this.kind = kind;
        this.source = source;
        this.option = option;
    }

    @Override
    public final Object invoke() {
        // kind 0 needs source to be a Function1. Any other kind needs a MutableLongState. A
        // mismatch throws ClassCastException when invoked, not when constructed.
        switch (this.kind) {
            case 0:
                return SettingsSubScreensKt.longValueChanged((Function1) this.source, this.option);
            default:
                ((MutableLongState) this.source).setLongValue(this.option);
                return Unit.INSTANCE;
        }
    }
}
