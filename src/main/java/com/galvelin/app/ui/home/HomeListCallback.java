package com.galvelin.app.ui.home;

import W.c0_2;

import java.util.List;

/**
 * lambdaId 0 treats the argument as the List of picked categories; any other id casts it to p0.A_2
 * for homeStateUpdate.
 */
public final class HomeListCallback implements u3.d_2 {
    public final int lambdaId;
    public final c0_2 state;
    public final c0_2 relatedState;

    public HomeListCallback(c0_2 state, c0_2 relatedState, int lambdaId) {
        this.lambdaId = lambdaId;
        this.state = state;
        this.relatedState = relatedState;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.lambdaId) {
            case 0:
                return CreateHubDialogKt.onCategoriesPicked(this.state, this.relatedState, (List) value);
            default:
                return HomeScreenKt.homeStateUpdate(this.state, this.relatedState, (p0.A_2) value);
        }
    }
}
