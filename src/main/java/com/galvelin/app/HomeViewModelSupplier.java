/*
 * Wraps a HomeViewModel with a mode so that one no-argument invoke runs one of two runHomeAction
 * handlers and returns its result.
 */
package com.galvelin.app;

import com.galvelin.app.ui.home.HomeViewModel;

import u3.a_2;

public final class HomeViewModelSupplier implements a_2 {
    public final HomeViewModel homeViewModel;
    public final int mode;

    public HomeViewModelSupplier(HomeViewModel homeViewModel, int i) {
        this.mode = i;
        this.homeViewModel = homeViewModel;
    }

    @Override // u3.a_2
    public final Object invoke() {
        // Mode 0 uses MainActivity$onCreate$2$6$1$1$6$1$3; any other value, negatives included,
        // falls to the $4 handler.
        switch (mode) {
            case 0:
                return MainActivity$onCreate$2$6$1$1$6$1$3.runHomeAction(this.homeViewModel);
            default:
                return MainActivity$onCreate$2$6$1$1$6$1$4.runHomeAction(this.homeViewModel);
        }
    }
}
