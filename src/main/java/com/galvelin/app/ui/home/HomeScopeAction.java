package com.galvelin.app.ui.home;

import W.c0_2;

import u3.a_2;

/**
 * Six no-argument state actions selected by lambdaId, with ids 0 to 4 listed explicitly.
 */
public final class HomeScopeAction implements a_2 {
    public final int lambdaId;
    public final c0_2 state;

    public HomeScopeAction(c0_2 state, int lambdaId) {
        this.lambdaId = lambdaId;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                return CreateHubDialogKt.onDialogStateAction(this.state);
            case 1:
                return CreateHubDialogKt.onDialogStateReset(this.state);
            case 2:
                return HomeScreenKt.onHomeStateAction(this.state);
            case 3:
                return HomeScreenKt.onHomeStateReset(this.state);
            case 4:
                return HubRowKt.onHubRowStateAction(this.state);
            // Id 5 and any unexpected id both end up in onInfiniteRowStateAction.
            default:
                return InfiniteLoopRowKt.onInfiniteRowStateAction(this.state);
        }
    }
}
