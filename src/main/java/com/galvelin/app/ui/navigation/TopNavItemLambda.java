package com.galvelin.app.ui.navigation;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import androidx.compose.ui.focus.FocusState;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.jvm.functions.Function1;

public final class TopNavItemLambda implements Function1 {
    // 0 runs the top nav item graphics layer, anything else its focus handler
    public final int kind;
    public final State first;
    public final State second;

    /**
     * For any kind other than 0, first and second must also be MutableState instances, because the
     * focus branch casts them.
     */
    public TopNavItemLambda(State first, State second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1) {
        int i = this.kind;
        switch (i) {
            case 0:
                GraphicsLayerScope graphicsLayer = (GraphicsLayerScope) p1;
                return TopNavigationBarKt.applyTopNavItemLayer(this.first, this.second, graphicsLayer);
            default:
                // Only this branch casts p1 to FocusState, while kind 0 expects a GraphicsLayerScope.
                FocusState it = (FocusState) p1;
                return TopNavigationBarKt.onTopNavItemFocusUpdate((MutableState) this.first, (MutableState) this.second, it);
        }
    }
}
