/*
 * Wraps a read-only State in a callback that receives a GraphicsLayerScope. It passes both to the
 * grid handler for lambdaId 0, or to the infinite-row handler for any other id.
 */
package com.galvelin.app.ui.home;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.jvm.functions.Function1;

public final class HomeResultCallback implements Function1 {
    public final int lambdaId;
    public final State state;

    public HomeResultCallback(State state, int lambdaId) {
        this.lambdaId = lambdaId;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.lambdaId) {
            case 0:
                return GridViewScreenKt.onGridStateChanged(this.state, (GraphicsLayerScope) value);
            default:
                return InfiniteLoopRowKt.onInfiniteRowStateChanged(this.state, (GraphicsLayerScope) value);
        }
    }
}
