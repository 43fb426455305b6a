/*
 * Holds a MainActivity and a c0_2 value and, on each invoke, hands both to one of three static
 * handlers chosen by kind.
 */
package com.galvelin.app;

import W.c0_2;

import kotlin.jvm.functions.Function0;

public final class ActivityCallback implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final MainActivity activity;
    public final c0_2 state;

    public ActivityCallback(MainActivity activity, c0_2 state, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Kind 0 calls navigateBack and kind 1 calls openProfileSettings; every other value,
        // negatives included, calls exitApplication.
        switch (kind) {
            case 0:
                return MainActivity$onCreate$2$6$1$1.navigateBack(activity, state);
            case 1:
                return MainActivity$onCreate$2$6$1$1.openProfileSettings(activity, state);
            default:
                return MainActivity$onCreate$2$6$1$1.exitApplication(activity, state);
        }
    }
}
