package com.galvelin.app.ui.home;

import W.c0_2;

import u3.a_2;

/**
 * lambdaId 0 confirms the dialog and any other value dismisses it; both receive state first, then
 * relatedState.
 */
public final class HomeActionAdapter implements a_2 {
    public final int lambdaId;
    public final c0_2 state;
    public final c0_2 relatedState;

    public HomeActionAdapter(c0_2 state, c0_2 relatedState, int lambdaId) {
        this.lambdaId = lambdaId;
        this.state = state;
        this.relatedState = relatedState;
    }

    @Override
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                return CreateHubDialogKt.onDialogStatesConfirm(this.state, this.relatedState);
            default:
                return CreateHubDialogKt.onDialogStatesDismiss(this.state, this.relatedState);
        }
    }
}
