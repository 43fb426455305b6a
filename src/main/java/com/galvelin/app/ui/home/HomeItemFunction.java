package com.galvelin.app.ui.home;

/**
 * Both branches receive the model, the scope and the scroll argument. Index 0 reports a position
 * change and any other index reports a scroll change.
 */
public final class HomeItemFunction implements u3.d_2 {
    public final int switchIndex;
    public final HomeViewModel model;
    public final W.g1_2 scope;

    public HomeItemFunction(HomeViewModel model, W.g1_2 scope, int index) { this.switchIndex = index; this.model = model; this.scope = scope; }

    @Override
    public Object invoke(Object arg) {
        switch (this.switchIndex) {
            case 0: return HomeScreenKt$HomeScreen$4$1.verticalScrollPositionChanged(this.model, this.scope, (h3.i_2) arg);
            default: return HomeScreenKt$HomeScreen$4$1.verticalScrollChanged(this.model, this.scope, (h3.i_2) arg);
        }
    }
}
