/*
 * A two-argument callback that holds a HomeViewModel. It takes a String key and a Pair and passes
 * all three to rowScrollPositionChanged or rowScrollChanged.
 */
package com.galvelin.app.ui.home;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class HomeStringItemFunction implements Function2 {
    public final int switchIndex;
    public final HomeViewModel model;

    public HomeStringItemFunction(HomeViewModel model, int index) { this.switchIndex = index; this.model = model; }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        // Only index 0 selects rowScrollPositionChanged; every other value selects
        // rowScrollChanged.
        switch (this.switchIndex) {
            case 0: return HomeScreenKt.rowScrollPositionChanged(this.model, (String) arg1, (Pair) arg2);
            default: return HomeScreenKt.rowScrollChanged(this.model, (String) arg1, (Pair) arg2);
        }
    }
}
