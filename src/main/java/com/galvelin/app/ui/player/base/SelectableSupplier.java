package com.galvelin.app.ui.player.base;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.State;


/**
 * Kind 0 casts source to State; any other kind treats source as an ExoPlayerBackend, so a kind that
 * does not match its source throws ClassCastException.
 */
public final class SelectableSupplier implements Function0 {
    public final int kind;
    public final Object source;

    public SelectableSupplier(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return BasePlayerScaffoldKt.resolveItemState((State) source);
            default:
                return ExoPlayerBackend.playerState((ExoPlayerBackend) source);
        }
    }
}
