/*
 * A callback with no arguments that holds a FocusRequester. On invoke it passes it to
 * HomeScreenKt.requestFocus for index 0, or to homeSnapshot for any other index.
 */
package com.galvelin.app.ui.home;

import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;

public final class HomeSupplierAction implements Function0 {
    public final int switchIndex;
    public final FocusRequester state;

    public HomeSupplierAction(FocusRequester state, int index) { this.switchIndex = index; this.state = state; }

    @Override
    public Object invoke() {
        switch (this.switchIndex) {
            case 0: return HomeScreenKt.requestFocus(this.state);
            default: return HomeScreenKt.homeSnapshot(this.state);
        }
    }
}
