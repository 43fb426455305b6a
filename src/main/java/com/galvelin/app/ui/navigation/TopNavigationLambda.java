/*
 * Forwards a no-argument call to TopNavigationBarKt with two NavDestination values, a Function0
 * and a Function1. Kind 0 calls onTopNavItemClick, and any other kind calls onTopNavItemConfirm.
 */
package com.galvelin.app.ui.navigation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TopNavigationLambda implements Function0 {
    // Selects which top navigation handler this instance runs
    public final int kind;
    /**
     * Both handlers receive these four values in the same order, so kind alone decides which
     * handler sees them.
     */
    public final NavDestination first;
    public final NavDestination second;
    public final Function0 onClick;
    public final Function1 content;

    public TopNavigationLambda(NavDestination first, NavDestination second, Function0 onClick, Function1 content, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.onClick = onClick;
        this.content = content;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        switch (i) {
            case 0:
                return TopNavigationBarKt.onTopNavItemClick(this.first, this.second, this.onClick, this.content);
            // Every kind other than 0, including negatives, takes the confirm path.
            default:
                return TopNavigationBarKt.onTopNavItemConfirm(this.first, this.second, this.onClick, this.content);
        }
    }
}
