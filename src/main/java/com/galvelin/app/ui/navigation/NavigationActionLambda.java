package com.galvelin.app.ui.navigation;

import h3.c_2;

public final class NavigationActionLambda implements u3.a_2 {
    // Selects which wrapped callback this instance runs
    public final int kind;
    public final c_2 source;

    /**
     * source must implement u3.a_2 for kinds 0 and 1 and u3.d_2 for every other kind, or the cast
     * in invoke throws.
     */
    public NavigationActionLambda(c_2 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        switch (i) {
            case 0:
                return NavDrawerKt.invokeDrawerAction((u3.a_2) this.source);
            case 1:
                return TopNavigationBarKt.invokeTopNavAction((u3.a_2) this.source);
            default:
                return NavDrawerKt.invokeDrawerSelection((u3.d_2) this.source);
        }
    }
}
