/*
 * Lets a no-argument Function0 call reach one of five static handlers, chosen by kind, with two
 * captured objects. owner and argument are stored as Object and cast in invoke to the types each
 * kind needs. A mismatched pair therefore fails with ClassCastException only when invoke runs, not
 * at construction.
 */
package com.galvelin.app;

import D3.B_2;

import W.c0_2;

import com.galvelin.app.ui.home.HomeViewModel;

import kotlin.jvm.functions.Function0;

public final class ActivityStateSupplier implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final Object argument;
    public final Object owner;

    /**
     * Fixes kind at 4, so invoke reaches clearPendingNavigation and passes argument before owner.
     */
    public ActivityStateSupplier(c0_2 argument, c0_2 owner) {
        kind = 4;
        this.argument = argument;
        this.owner = owner;
    }

    public ActivityStateSupplier(Object owner, Object argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return MainActivity$onCreate$2$6$1$1.closePlayer((PlayerState) owner, (c0_2) argument);
            case 1:
                return MainActivity$onCreate$2$6$1$1.startUpdateCheck((MainActivity) owner, (B_2) argument);
            case 2:
                return MainActivity$onCreate$2$6$1$1.restoreGridPosition((GridRestoreState) owner, (c0_2) argument);
            case 3:
                return MainActivity$onCreate$2$6$1$1.loadMoreWhenSearching((HomeViewModel) owner, (c0_2) argument);
            default:
                return MainActivity$onCreate$2$6$1$1.clearPendingNavigation((c0_2) argument, (c0_2) owner);
        }
    }
}
