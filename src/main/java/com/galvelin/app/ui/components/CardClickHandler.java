package com.galvelin.app.ui.components;

import W.c0_2;

import p0.A_2;

import u3.a_2;
import u3.d_2;

/**
 * The argument is cast to A_2 before the switch, so a wrong type fails for every kind. Kind 0
 * routes to the portrait card, and every other kind to the landscape card.
 */
public final class CardClickHandler implements d_2 {
    public final int kind;
    public final a_2 onClick;
    public final c0_2 state;

    public CardClickHandler(a_2 onClick, c0_2 state, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.state = state;
    }

    @Override
    public final Object invoke(Object it) {
        int currentKind = this.kind;
        A_2 event = (A_2) it;
        switch (currentKind) {
            case 0:
                return GalvelinCardKt.handleToggle(onClick, state, event);
            default:
                return GalvelinLandscapeCardKt.onPressInteraction(onClick, state, event);
        }
    }
}
