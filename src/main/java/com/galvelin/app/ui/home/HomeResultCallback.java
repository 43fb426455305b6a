package com.galvelin.app.ui.home;

import W.g1_2;

/**
 * Both branches cast the argument to r0.x_2; lambdaId 0 goes to the grid and any other id to the
 * infinite row.
 */
public final class HomeResultCallback implements u3.d_2 {
    public final int lambdaId;
    public final g1_2 state;

    public HomeResultCallback(g1_2 state, int lambdaId) {
        this.lambdaId = lambdaId;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.lambdaId) {
            case 0:
                return GridViewScreenKt.onGridStateChanged(this.state, (r0.x_2) value);
            default:
                return InfiniteLoopRowKt.onInfiniteRowStateChanged(this.state, (r0.x_2) value);
        }
    }
}
