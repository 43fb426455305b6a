/*
 * Captures a Function1 callback and one MutableState and, on invoke, hands both to a
 * ProfileScreenKt helper chosen by kind.
 */
package com.galvelin.app.ui.profiles;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProfileThreeWayAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final MutableState state;

    public ProfileThreeWayAction(Function1 callback, MutableState state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public Object invoke() {
        // Kind 0 submits and 1 confirms; 2 and any other value, including negatives, apply the
        // state value through applyStateValue.
        switch (kind) {
            case 0:
                return ProfileScreenKt.submitStateValue(callback, state);
            case 1:
                return ProfileScreenKt.confirmStateValue(callback, state);
            default:
                return ProfileScreenKt.applyStateValue(callback, state);
        }
    }
}
