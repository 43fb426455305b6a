package com.galvelin.app.ui.profiles;

import W.g1_2;

import kotlin.jvm.functions.Function1;
import r0.x_2;

/**
 * Kind 0 applies the x_2 argument to the g1_2 state; any other kind records it there.
 */
public final class ProfileStateCallback implements Function1 {
    public final int kind;
    public final g1_2 state;

    public ProfileStateCallback(g1_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke(Object p0) {
        switch (kind) {
            case 0:
                // Any argument that is not an x_2 throws ClassCastException on the cast.
                return ProfileScreenKt.applyScopeToState(state, (x_2) p0);
            default:
                return ProfileScreenKt.recordScopeInState(state, (x_2) p0);
        }
    }
}
