package com.galvelin.app.ui.navigation;

import W.g1_2;

import r0.x_2;

public final class ProfileAvatarLambda implements u3.d_2 {
    // Selects which graphics layer block this instance runs
    public final int kind;
    public final g1_2 state;

    /**
     * kind is chosen by the caller. Values 0 to 5 pick a named layer block, and any other value
     * runs the top nav label layer.
     */
    public ProfileAvatarLambda(g1_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1) {
        int i = this.kind;
        // p1 is cast before the switch, so every kind needs an x_2 argument.
        x_2 graphicsLayer = (x_2) p1;
        switch (i) {
            case 0:
                return NavDrawerKt$ProfileAvatarItem$1$2.applyAvatarStateLayer(this.state, graphicsLayer);
            case 1:
                return TopNavigationBarKt$TopNavProfileAvatar$1$2.applyTopNavAvatarStateLayer(this.state, graphicsLayer);
            case 2:
                return NavDrawerKt.applyDrawerIconLayer(this.state, graphicsLayer);
            case 3:
                return NavDrawerKt.applyDrawerLabelLayer(this.state, graphicsLayer);
            case 4:
                return NavDrawerKt.applyDrawerIndicatorLayer(this.state, graphicsLayer);
            case 5:
                return TopNavigationBarKt.applyTopNavIconLayer(this.state, graphicsLayer);
            default:
                return TopNavigationBarKt.applyTopNavLabelLayer(this.state, graphicsLayer);
        }
    }
}
