/*
 * Zero-argument wrapper that hands its stored supplier to one of four scaffold helpers chosen by
 * kind. Kind 0 gives the audio option label, 1 the subtitle option label, 2 the audio track count,
 * and any other value the subtitle track count. The supplier itself is not called here, only
 * passed through.
 */
package com.galvelin.app.ui.player.base;

import kotlin.jvm.functions.Function0;

public final class ScaffoldSupplier implements Function0 {
    public final Function0 supplier;
    public final int kind;

    public ScaffoldSupplier(int kind, Function0 supplier) {
        this.kind = kind;
        this.supplier = supplier;
    }

    @Override public final Object invoke() {
        switch (kind) {
            case 0: return BasePlayerScaffoldKt.audioOptionLabel$lambda(supplier);
            case 1: return BasePlayerScaffoldKt.subtitleOptionLabel$lambda(supplier);
            case 2: return BasePlayerScaffoldKt.audioTrackCount$lambda(supplier);
            default: return BasePlayerScaffoldKt.subtitleTrackCount$lambda(supplier);
        }
    }
}
