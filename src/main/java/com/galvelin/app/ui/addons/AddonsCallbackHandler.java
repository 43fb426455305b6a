package com.galvelin.app.ui.addons;

import W.c0_2;

import p0.A_2;

/**
 * Kind 0 and every kind above 1 both take a String but call different updaters on the same state.
 * Kind 1 expects an A_2.
 */
public final class AddonsCallbackHandler implements u3.d_2 {
    public final int kind;
    public final c0_2 state;

    public AddonsCallbackHandler(c0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object it) {
        switch (kind) {
            case 0:
                return AddonsScreenKt$AddonsScreen$10$3.updateNewName(state, (String) it);
            case 1:
                return AddonsScreenKt.updateFocus(state, (A_2) it);
            default:
                return AddonsScreenKt.updateFilter(state, (String) it);
        }
    }
}
