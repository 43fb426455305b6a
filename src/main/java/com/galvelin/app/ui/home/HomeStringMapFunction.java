package com.galvelin.app.ui.home;

/**
 * Wraps a delegate. Index 0 forwards a hero key for the simple layout and any other index goes to
 * the home key handler. Both need a String.
 */
public final class HomeStringMapFunction implements u3.d_2 {
    public final int switchIndex;
    public final u3.d_2 delegate;

    public HomeStringMapFunction(int index, u3.d_2 delegate) { this.switchIndex = index; this.delegate = delegate; }

    @Override
    public Object invoke(Object arg) {
        switch (this.switchIndex) {
            case 0: return HomeScreenKt$SimpleLayout$4$2$1$1.forwardHeroKey(this.delegate, (String) arg);
            default: return HomeScreenKt.homeKeyHandler(this.delegate, (String) arg);
        }
    }
}
