/*
 * Routes a GraphicsLayerScope to one of three layer functions, and each gets the same three State
 * values in the same order. Kind 0 applies the nav drawer avatar layer, kind 1 the sidebar item
 * layer, and any other kind the top navigation avatar layer.
 */
package com.galvelin.app.ui.navigation;

import androidx.compose.runtime.State;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.jvm.functions.Function1;

public final class AvatarItemLambda implements Function1 {
    // Selects which graphics layer block this instance runs
    public final int kind;
    public final State first;
    public final State second;
    public final State third;

    public AvatarItemLambda(State first, State second, State third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object p1) {
        int i = this.kind;
        // p1 is cast before the switch, so every kind needs a GraphicsLayerScope argument, even
        // though the scope variable carries an unrelated name.
        GraphicsLayerScope animateFloatAsState = (GraphicsLayerScope) p1;
        switch (i) {
            case 0:
                return NavDrawerKt.applyAvatarLayer(this.first, this.second, this.third, animateFloatAsState);
            case 1:
                return NavDrawerKt.applySidebarItemLayer(this.first, this.second, this.third, animateFloatAsState);
            default:
                return TopNavigationBarKt.applyTopNavAvatarLayer(this.first, this.second, this.third, animateFloatAsState);
        }
    }
}
