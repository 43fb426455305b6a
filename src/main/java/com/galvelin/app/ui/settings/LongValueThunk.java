package com.galvelin.app.ui.settings;

import functions.NoArgFunction;
import functions.OneArgFunction;
import targets.ValueTarget;
import targets.ValueTargetNode;

public final class LongValueThunk implements NoArgFunction {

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
        // kind 0 needs source to be a OneArgFunction. Any other kind needs a ValueTargetNode. A
        // mismatch throws ClassCastException when invoked, not when constructed.
        switch (this.kind) {
            case 0:
                return SettingsSubScreensKt.longValueChanged((OneArgFunction) this.source, this.option);
            default:
                return ((ValueTargetNode) ((ValueTarget) this.source)).accept(this.option);
        }
    }
}
