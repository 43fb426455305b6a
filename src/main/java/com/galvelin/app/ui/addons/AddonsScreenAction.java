package com.galvelin.app.ui.addons;

import W.c0_2;

/**
 * All three actions receive stateA then stateB. Swapping them at construction swaps what
 * confirmRename, requestDelete and startReorder see. Kinds above 1 start a reorder.
 */
public final class AddonsScreenAction implements u3.a_2 {
    public final int kind;
    public final c0_2 stateA;
    public final c0_2 stateB;

    public AddonsScreenAction(c0_2 stateA, c0_2 stateB, int kind) {
        this.kind = kind;
        this.stateA = stateA;
        this.stateB = stateB;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return AddonsScreenKt$AddonsScreen$9.confirmRename(stateA, stateB);
            case 1:
                return AddonsScreenKt$AddonsScreen$9.requestDelete(stateA, stateB);
            default:
                return AddonsScreenKt$AddonsScreen$9.startReorder(stateA, stateB);
        }
    }
}
