package com.galvelin.app.ui.navigation;

import W.c0_2;
import W.g1_2;

import p0.A_2;

import r0.x_2;

public final class TopNavItemLambda implements u3.d_2 {
    // 0 runs the top nav item graphics layer, anything else its focus handler
    public final int kind;
    public final g1_2 first;
    public final g1_2 second;

    /**
     * For any kind other than 0, first and second must also be c0_2 instances, because the focus
     * branch casts them.
     */
    public TopNavItemLambda(g1_2 first, g1_2 second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1) {
        int i = this.kind;
        switch (i) {
            case 0:
                x_2 graphicsLayer = (x_2) p1;
                return TopNavigationBarKt$TopNavItem$1$2.applyTopNavItemLayer(this.first, this.second, graphicsLayer);
            default:
                // Only this branch casts p1 to A_2, while kind 0 expects an x_2.
                A_2 it = (A_2) p1;
                return TopNavigationBarKt.onTopNavItemFocusUpdate((c0_2) this.first, (c0_2) this.second, it);
        }
    }
}
