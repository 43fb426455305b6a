package com.galvelin.app.ui.navigation;

import kotlin.Function;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigationActionLambda implements Function0 {
    // Selects which wrapped callback this instance runs
    public final int kind;
    public final Function source;

    /**
     * source must implement Function0 for kinds 0 and 1 and Function1 for every other kind, or the
     * cast in invoke throws.
     */
    public NavigationActionLambda(Function source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        switch (i) {
            case 0:
                return NavDrawerKt.invokeDrawerAction((Function0) this.source);
            case 1:
                return TopNavigationBarKt.invokeTopNavAction((Function0) this.source);
            default:
                return NavDrawerKt.invokeDrawerSelection((Function1) this.source);
        }
    }
}
