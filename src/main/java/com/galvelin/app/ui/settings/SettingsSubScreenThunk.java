package com.galvelin.app.ui.settings;

import functions.NoArgFunction;
import functions.OneArgFunction;

public final class SettingsSubScreenThunk implements NoArgFunction {

    // Selects which action this instance runs.
    public final int kind;
    public final OneArgFunction onActivate;
    public final Object option;

    public SettingsSubScreenThunk(int kind, Object option, OneArgFunction onActivate) {
        this.kind = kind;
        this.onActivate = onActivate;
        this.option = option;
    }

    @Override
    public final Object invoke() {
        // kind 0 calls runAction. Every other value, negatives included, calls runValueAction with
        // the same onActivate and option.
        switch (this.kind) {
            case 0:
                return SettingsSubScreensKt.runAction(this.onActivate, this.option);
            default:
                return SettingsSubScreensKt.runValueAction(this.onActivate, this.option);
        }
    }
}
