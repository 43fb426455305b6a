/*
 * Defers one of three actions until invoked, casting the single captured target to c0_2,
 * MainActivity or Function0 according to kind.
 */
package com.galvelin.app;

import W.c0_2;

import kotlin.jvm.functions.Function0;

public final class DialogSupplier implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final Object target;

    public DialogSupplier(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return MainActivity$onCreate$2$6$1$1.markUpdateDismissed((c0_2) target);
            case 1:
                return MainActivity$onCreate$2$6$1$1$6$1.openSettings((MainActivity) target);
            // Any kind other than 0 or 1 lands here, so target must then be a Function0.
            default:
                return MainActivityKt$UpdateAvailableDialog$1.onDismissClicked((Function0) target);
        }
    }
}
