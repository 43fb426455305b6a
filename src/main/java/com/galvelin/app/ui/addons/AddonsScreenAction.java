/*
 * Wraps one of three dialog actions as a no-argument function and passes both held states to the
 * one that kind picks: 0 confirms a rename, 1 requests a delete, and any other value starts a
 * reorder.
 */
package com.galvelin.app.ui.addons;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class AddonsScreenAction implements Function0 {
    public final int kind;
    public final MutableState stateA;
    public final MutableState stateB;

    public AddonsScreenAction(MutableState stateA, MutableState stateB, int kind) {
        this.kind = kind;
        this.stateA = stateA;
        this.stateB = stateB;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return AddonsScreenDialogContentKt.confirmRename(stateA, stateB);
            case 1:
                return AddonsScreenDialogContentKt.requestDelete(stateA, stateB);
            // Kind 2 and any other value not 0 or 1 both land here.
            default:
                return AddonsScreenDialogContentKt.startReorder(stateA, stateB);
        }
    }
}
