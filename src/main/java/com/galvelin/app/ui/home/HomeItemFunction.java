/*
 * A scroll callback that holds a HomeViewModel and a State. Each Pair it receives goes, with both,
 * to verticalScrollPositionChanged or verticalScrollChanged, chosen by index.
 */
package com.galvelin.app.ui.home;

import androidx.compose.runtime.State;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class HomeItemFunction implements Function1 {
    public final int switchIndex;
    public final HomeViewModel model;
    public final State scope;

    public HomeItemFunction(HomeViewModel model, State scope, int index) { this.switchIndex = index; this.model = model; this.scope = scope; }

    @Override
    public Object invoke(Object arg) {
        // Index 0 picks verticalScrollPositionChanged; every other value picks
        // verticalScrollChanged.
        switch (this.switchIndex) {
            case 0: return HomeScreenKt.verticalScrollPositionChanged(this.model, this.scope, (Pair) arg);
            default: return HomeScreenKt.verticalScrollChanged(this.model, this.scope, (Pair) arg);
        }
    }
}
