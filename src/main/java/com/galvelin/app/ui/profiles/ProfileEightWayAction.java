/*
 * Turns a pair of MutableState holders plus an integer selector into one no-argument action,
 * letting a single class stand for eight ProfileScreenKt helpers that each take the same two
 * holders.
 */
package com.galvelin.app.ui.profiles;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/**
 * Dispatches two MutableState holders to one of eight helpers by kind, always passing them in first, second
 * order.
 */
public final class ProfileEightWayAction implements Function0 {
    public final int kind;
    public final MutableState first;
    public final MutableState second;

    public ProfileEightWayAction(MutableState first, MutableState second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        // Kinds 0 through 6 each pick their own helper; 7 and any value outside 0..6, such as -1
        // or 9, fall to replaceState, so an unexpected kind runs that helper instead of throwing.
        switch (kind) {
            case 0:
                return ProfileScreenKt.switchDialog(first, second);
            case 1:
                return ProfileScreenKt.swapStates(first, second);
            case 2:
                return ProfileScreenKt.toggleStates(first, second);
            case 3:
                return ProfileScreenKt.transferState(first, second);
            case 4:
                return ProfileScreenKt.openFromState(first, second);
            case 5:
                return ProfileScreenKt.closeAndOpen(first, second);
            case 6:
                return ProfileScreenKt.moveToState(first, second);
            default:
                return ProfileScreenKt.replaceState(first, second);
        }
    }
}
