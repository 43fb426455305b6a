/*
 * Defers a call that hands a captured option to a Function1 callback, through runAction when kind
 * is 0 and through runValueAction for any other kind. invoke takes no arguments and returns the
 * helper's result.
 */
package com.galvelin.app.ui.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;


public final class SettingsSubScreenThunk implements Function0 {

    // Selects which action this instance runs.
    public final int kind;
    public final Function1 onActivate;
    public final Object option;

    public SettingsSubScreenThunk(int kind, Object option, Function1 onActivate) {
        this.kind = kind;
        this.onActivate = onActivate;
        this.option = option;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SettingsSubScreensKt.runAction(this.onActivate, this.option);
            default:
                return SettingsSubScreensKt.runValueAction(this.onActivate, this.option);
        }
    }
}
