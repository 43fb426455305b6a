package com.galvelin.app.ui.home;

/**
 * Index 0 requests focus through state. Any other index returns the home snapshot of that same
 * state.
 */
public final class HomeSupplierAction implements u3.a_2 {
    public final int switchIndex;
    public final p0.w_2 state;

    public HomeSupplierAction(p0.w_2 state, int index) { this.switchIndex = index; this.state = state; }

    @Override
    public Object invoke() {
        switch (this.switchIndex) {
            case 0: return HomeScreenKt$SimpleLayout$4$2$1$1.requestFocus(this.state);
            default: return HomeScreenKt.homeSnapshot(this.state);
        }
    }
}
