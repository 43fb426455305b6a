/*
 * A stateless no-argument supplier whose lambdaId picks one of six initial-value factories in
 * GridViewScreenKt, HomeScreenKt, HubRowKt or InfiniteLoopRowKt; it returns that factory's result.
 */
package com.galvelin.app.ui.home;

import kotlin.jvm.functions.Function0;

public final class HomeSimpleAction implements Function0 {
    public final int lambdaId;

    public HomeSimpleAction(int lambdaId) {
        this.lambdaId = lambdaId;
    }

    @Override
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                return GridViewScreenKt.initialGridState();
            case 1:
                return GridViewScreenKt.initialGridValue();
            case 2:
                return HomeScreenKt.initialHomeState();
            case 3:
                return HomeScreenKt.initialHomeValue();
            case 4:
                return HubRowKt.initialHubRowState();
            // Any id outside 0 to 4 calls initialInfiniteRowState.
            default:
                return InfiniteLoopRowKt.initialInfiniteRowState();
        }
    }
}
