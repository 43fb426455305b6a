/*
 * Holds the inputs of one section in the player scaffold and draws it through a single
 * two-argument call. Kind chooses among four targets: 0 the audio section, 1 the subtitle section,
 * 2 the track section, and any other value the subtitle section body. Each target takes the same
 * box scope, flag, position, enabled flag, four callbacks and limit in that order, followed by the
 * Composer and int.
 */
package com.galvelin.app.ui.player.base;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScaffoldSectionLambda implements Function2 {
    public final Function0 first;
    public final Function0 second;
    public final boolean flag;
    public final int limit;
    public final Function0 fourth;
    public final boolean enabled;
    public final int position;
    public final BoxScope context;
    public final Function0 third;
    public final int kind;

    /**
     * All four callbacks are Function0, so a mix-up between them compiles silently. The stored
     * order, first through fourth, is exactly the order every target receives them in.
     */
    public ScaffoldSectionLambda(BoxScope context, boolean flag, int position, boolean enabled, Function0 first, Function0 second,
            Function0 third, Function0 fourth, int limit, int kind) {
        this.kind = kind;
        this.context = context;
        this.flag = flag;
        this.position = position;
        this.enabled = enabled;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.limit = limit;
    }

    @Override public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0: return BasePlayerScaffoldKt.audioSection$lambda(context, flag, position, enabled, first, second, third, fourth, limit, (Composer) p0, ((Integer) p1).intValue());
            case 1: return BasePlayerScaffoldKt.subtitleSection$lambda(context, flag, position, enabled, first, second, third, fourth, limit, (Composer) p0, ((Integer) p1).intValue());
            case 2: return BasePlayerScaffoldKt.trackSection$lambda(context, flag, position, enabled, first, second, third, fourth, limit, (Composer) p0, ((Integer) p1).intValue());
            default: return BasePlayerScaffoldKt.subtitleSectionBody$lambda(context, flag, position, enabled, first, second, third, fourth, limit, (Composer) p0, ((Integer) p1).intValue());
        }
    }
}
