/*
 * A one-argument callback that wraps another Function1. It passes that delegate and a String
 * argument to forwardHeroKey for index 0, or to homeKeyHandler for any other index.
 */
package com.galvelin.app.ui.home;

import kotlin.jvm.functions.Function1;

public final class HomeStringMapFunction implements Function1 {
    public final int switchIndex;
    public final Function1 delegate;

    public HomeStringMapFunction(int index, Function1 delegate) { this.switchIndex = index; this.delegate = delegate; }

    @Override
    public Object invoke(Object arg) {
        switch (this.switchIndex) {
            case 0: return HomeScreenKt.forwardHeroKey(this.delegate, (String) arg);
            default: return HomeScreenKt.homeKeyHandler(this.delegate, (String) arg);
        }
    }
}
