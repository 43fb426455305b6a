/*
 * Wraps a one-argument source function and, on invoke, passes it with the incoming value to one of
 * three stream helpers. Kind 0 uses the primary action and kind 1 the text action, and any other
 * kind the secondary action. Kind 0 and the default expect a Stream, while kind 1 expects a
 * String.
 */
package com.galvelin.app.ui.player.base;

import kotlin.jvm.functions.Function1;

import com.galvelin.app.data.model.stremio.Stream;

public final class StreamActionMapper implements Function1 {
    public final Function1 source;
    public final int kind;

    public StreamActionMapper(int kind, Function1 source) {
        this.kind = kind;
        this.source = source;
    }

    @Override public final Object invoke(Object p0) {
        switch (kind) {
            case 0: return BasePlayerScaffoldKt.streamActionPrimary(source, (Stream) p0);
            case 1: return BasePlayerScaffoldKt.streamActionText(source, (String) p0);
            default: return BasePlayerScaffoldKt.streamActionSecondary(source, (Stream) p0);
        }
    }
}
