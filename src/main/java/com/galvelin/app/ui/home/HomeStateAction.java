package com.galvelin.app.ui.home;

import s.N0;

import u3.a_2;

import z.z_2;

public final class HomeStateAction implements a_2 {
    public final int lambdaId;
    /**
     * Declared N0, yet each branch casts it to z_2 or y.x_2, so the stored object must also be of
     * that type.
     */
    public final N0 scrollState;

    public HomeStateAction(N0 scrollState, int lambdaId) {
        this.lambdaId = lambdaId;
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                return GridViewScreenKt$GridViewScreen$3$1.currentGridPosition((z_2) this.scrollState);
            default:
                return HomeScreenKt$PersistLazyListPosition$1$1.currentListPosition((y.x_2) this.scrollState);
        }
    }
}
