/*
 * Picks one of three callbacks that capture no state, by kind: 0 takes a Long for the carousel
 * row, 1 configures a graphics layer for GalvelinCardKt, and any other value configures one for
 * GalvelinLandscapeCardKt.
 */
package com.galvelin.app.ui.components;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.jvm.functions.Function1;

public final class CardCallback implements Function1 {
    public final int kind;

    public CardCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object it) {
        switch (kind) {
            case 0:
                return CenterCarouselRowKt.ignoreLong((Long) it);
            case 1:
                return GalvelinCardKt.configureLayer((GraphicsLayerScope) it);
            default:
                return GalvelinLandscapeCardKt.configureLayer((GraphicsLayerScope) it);
        }
    }
}
