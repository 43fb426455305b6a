package com.galvelin.app.ui.navigation;

import W.g1_2;

import r0.x_2;

public final class AvatarItemLambda implements u3.d_2 {
    // Selects which graphics layer block this instance runs
    public final int kind;
    public final g1_2 first;
    public final g1_2 second;
    public final g1_2 third;

    /**
     * Each branch receives the three states in this order. Kinds 0 and 1 select the drawer blocks,
     * and any other value selects the top nav avatar block.
     */
    public AvatarItemLambda(g1_2 first, g1_2 second, g1_2 third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object p1) {
        int i = this.kind;
        x_2 animateFloatAsState = (x_2) p1;
        switch (i) {
            case 0:
                return NavDrawerKt$ProfileAvatarItem$1$2.applyAvatarLayer(this.first, this.second, this.third, animateFloatAsState);
            case 1:
                return NavDrawerKt$SidebarItem$1$3.applySidebarItemLayer(this.first, this.second, this.third, animateFloatAsState);
            default:
                return TopNavigationBarKt$TopNavProfileAvatar$1$2.applyTopNavAvatarLayer(this.first, this.second, this.third, animateFloatAsState);
        }
    }
}
