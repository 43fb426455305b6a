/*
 * Stores the inputs for a track panel and draws it when invoked with a Composer and int. Kind 0
 * goes to the audio track panel and any other kind to the subtitle track panel. Both targets take
 * the same ten stored values in the same order, so one set of fields serves both.
 */
package com.galvelin.app.ui.player.base;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScaffoldPanelLambda implements Function2 {
    public final BoxScope context;
    public final Function1 second;
    public final Function0 first;
    public final Function1 third;
    public final int count;
    public final Function0 fourth;
    public final int width;
    public final int position;
    public final boolean flag;
    public final boolean enabled;
    public final int kind;

    /**
     * Function1 second and third share a type, as do Function0 first and fourth. Swapping either
     * pair at a call site still compiles, so keep to this signature's order.
     */
    public ScaffoldPanelLambda(BoxScope context, boolean flag, int position, int width, boolean enabled, Function0 first,
            Function1 second, Function1 third, Function0 fourth, int count, int kind) {
        this.kind = kind;
        this.context = context;
        this.flag = flag;
        this.position = position;
        this.width = width;
        this.enabled = enabled;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.count = count;
    }

    @Override public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0: return BasePlayerScaffoldKt.audioTrackPanel$lambda(context, flag, position, width, enabled, first, second, third, fourth, count, (Composer) p0, ((Integer) p1).intValue());
            default: return BasePlayerScaffoldKt.subtitleTrackPanel$lambda(context, flag, position, width, enabled, first, second, third, fourth, count, (Composer) p0, ((Integer) p1).intValue());
        }
    }
}
