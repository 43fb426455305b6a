package com.galvelin.app.ui.navigation;

import W.c0_2;

import p0.A_2;

public final class NavigationItemLambda implements u3.d_2 {
    // Selects which focus-change handler this instance runs
    public final int kind;
    public final c0_2 state;

    /**
     * kind comes from the caller. Values 0 to 7 select a named handler, and every other value
     * falls through to the top nav action handler.
     */
    public NavigationItemLambda(c0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1) {
        int i = this.kind;
        // p1 is cast before the switch, so every kind requires an A_2 argument.
        A_2 it = (A_2) p1;
        switch (i) {
            case 0:
                return NavDrawerKt.onProfileAvatarFocusChanged(this.state, it);
            case 1:
                return NavDrawerKt.onSidebarItemFocusChanged(this.state, it);
            case 2:
                return NavDrawerKt.onDrawerFocusChanged(this.state, it);
            case 3:
                return TopNavigationBarKt.onTopNavItemFocusChanged(this.state, it);
            case 4:
                return TopNavigationBarKt.onTopNavProfileFocusChanged(this.state, it);
            case 5:
                return TopNavigationBarKt.onTopNavBarFocusChanged(this.state, it);
            case 6:
                return TopNavigationBarKt.onTopNavLeadingFocusChanged(this.state, it);
            case 7:
                return TopNavigationBarKt.onTopNavTrailingFocusChanged(this.state, it);
            default:
                return TopNavigationBarKt.onTopNavActionFocusChanged(this.state, it);
        }
    }
}
