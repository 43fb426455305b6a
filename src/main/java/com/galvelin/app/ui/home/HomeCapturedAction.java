/*
 * A callback with no arguments that holds a group function and an item list. On invoke it hands
 * both to one of two HomeScreenKt view-more functions, chosen by the index fixed at construction.
 */
package com.galvelin.app.ui.home;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import java.util.List;

public final class HomeCapturedAction implements Function0 {
    public final int switchIndex;
    public final Function3 group;
    public final List items;

    public HomeCapturedAction(Function3 group, List items, int index) { this.switchIndex = index; this.group = group; this.items = items; }

    @Override
    public Object invoke() {
        // Only index 0 reaches invokeViewMore; every other value, negative ones included, goes to
        // forwardViewMore.
        switch (this.switchIndex) {
            case 0: return HomeScreenKt.invokeViewMore(this.group, this.items);
            default: return HomeScreenKt.forwardViewMore(this.group, this.items);
        }
    }
}
