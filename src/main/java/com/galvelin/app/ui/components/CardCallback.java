package com.galvelin.app.ui.components;

import r0.x_2;

import u3.d_2;

/**
 * This holds no state besides kind. Kind 0 expects a Long, and kind 1 or any other value expects
 * an x_2 for the two card layouts.
 */
public final class CardCallback implements d_2 {
    public final int kind;

    public CardCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object it) {
        switch (kind) {
            case 0:
                return CenterCarouselRowKt$CenterCarouselRow$1$1.ignoreLong((Long) it);
            case 1:
                return GalvelinCardKt.configureLayer((x_2) it);
            default:
                return GalvelinLandscapeCardKt.configureLayer((x_2) it);
        }
    }
}
