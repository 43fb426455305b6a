package com.galvelin.app.ui.profiles;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.GraphicsLayerScope;

/**
 * Kind 0 applies the State to the GraphicsLayerScope argument; any other kind records it there.
 */
public final class ProfileStateCallback implements Function1 {
    public final int kind;
    public final State state;

    public ProfileStateCallback(State state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke(Object p0) {
        switch (kind) {
            case 0:
                // Any argument that is not a GraphicsLayerScope throws ClassCastException on the cast.
                return ProfileScreenKt.applyScopeToState(state, (GraphicsLayerScope) p0);
            default:
                return ProfileScreenKt.recordScopeInState(state, (GraphicsLayerScope) p0);
        }
    }
}
