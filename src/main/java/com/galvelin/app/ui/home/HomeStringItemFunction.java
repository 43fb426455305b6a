package com.galvelin.app.ui.home;

/**
 * First argument is always a String row key. Index 0 reports a scroll position change and any
 * other index reports a general scroll change.
 */
public final class HomeStringItemFunction implements u3.f_2 {
    public final int switchIndex;
    public final HomeViewModel model;

    public HomeStringItemFunction(HomeViewModel model, int index) { this.switchIndex = index; this.model = model; }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        switch (this.switchIndex) {
            case 0: return HomeScreenKt$HomeScreen$4$1.rowScrollPositionChanged(this.model, (String) arg1, (h3.i_2) arg2);
            default: return HomeScreenKt$HomeScreen$4$1.rowScrollChanged(this.model, (String) arg1, (h3.i_2) arg2);
        }
    }
}
