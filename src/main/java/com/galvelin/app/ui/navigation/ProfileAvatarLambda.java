/*
 * Applies one of seven graphics layer blocks, all driven by a single stored State. Kinds 0, 2, 3
 * and 4 go to NavDrawerKt for the avatar, icon, label and indicator layers. Kinds 1 and 5 and any
 * other value go to TopNavigationBarKt for the avatar, icon and label layers.
 */
package com.galvelin.app.ui.navigation;

import androidx.compose.runtime.State;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.jvm.functions.Function1;

public final class ProfileAvatarLambda implements Function1 {
    // Selects which graphics layer block this instance runs
    public final int kind;
    /**
     * The same State instance is read by whichever layer block kind selects. The constructor keeps
     * the caller's reference.
     */
    public final State state;

    public ProfileAvatarLambda(State state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1) {
        int i = this.kind;
        // p1 is cast before the switch, so every kind needs an GraphicsLayerScope argument.
        GraphicsLayerScope graphicsLayer = (GraphicsLayerScope) p1;
        switch (i) {
            case 0:
                return NavDrawerKt.applyAvatarStateLayer(this.state, graphicsLayer);
            case 1:
                return TopNavigationBarKt.applyTopNavAvatarStateLayer(this.state, graphicsLayer);
            case 2:
                return NavDrawerKt.applyDrawerIconLayer(this.state, graphicsLayer);
            case 3:
                return NavDrawerKt.applyDrawerLabelLayer(this.state, graphicsLayer);
            case 4:
                return NavDrawerKt.applyDrawerIndicatorLayer(this.state, graphicsLayer);
            case 5:
                return TopNavigationBarKt.applyTopNavIconLayer(this.state, graphicsLayer);
            // Kind 6 and any value outside 0 to 5 apply the top nav label layer, so no kind is
            // rejected.
            default:
                return TopNavigationBarKt.applyTopNavLabelLayer(this.state, graphicsLayer);
        }
    }
}
