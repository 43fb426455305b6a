package com.galvelin.app.ui.home;

import W.c0_2;

import com.galvelin.app.domain.HubShape;

/**
 * One type serves four callbacks chosen by lambdaId, and the argument is cast separately in each
 * branch.
 */
public final class HomeCallbackAdapter implements u3.d_2 {
    public final int lambdaId;
    public final c0_2 state;

    public HomeCallbackAdapter(c0_2 state, int lambdaId) {
        this.lambdaId = lambdaId;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.lambdaId) {
            case 0:
                return CreateHubDialogKt.onNameChanged(this.state, (String) value);
            case 1:
                return CreateHubDialogKt.onShapeSelected(this.state, (HubShape) value);
            case 2:
                return GridViewScreenKt.gridStateUpdate(this.state, (p0.A_2) value);
            // Every id other than 0, 1 and 2 lands here, so an unknown id updates hero state.
            default:
                return HeroCarouselKt.heroStateUpdate(this.state, (p0.A_2) value);
        }
    }
}
