package com.galvelin.app.ui.player.base;

import W.g1_2;
import u3.a_2;

/**
 * Kind 0 casts source to g1_2; any other kind treats source as an ExoPlayerBackend, so a kind that
 * does not match its source throws ClassCastException.
 */
public final class SelectableSupplier implements a_2 {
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
                return BasePlayerScaffoldKt.resolveItemState((g1_2) source);
            default:
                return ExoPlayerBackend.playerState((ExoPlayerBackend) source);
        }
    }
}
