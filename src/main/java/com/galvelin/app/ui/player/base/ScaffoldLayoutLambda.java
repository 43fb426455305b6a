/*
 * Captures everything one layout block of the player scaffold needs, so the block can be drawn
 * later through one two-argument call. That is the box scope, title and subtitle, item list, a
 * mapper, five callbacks, a flag and three ints. Kind 0 draws the section and any other kind draws
 * the footer. Both targets receive the identical argument list, so the two variants differ only in
 * which function runs.
 */
package com.galvelin.app.ui.player.base;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ScaffoldLayoutLambda implements Function2 {
    public final String title;
    public final BoxScope context;
    public final String subtitle;
    public final Function0 first;
    public final Function1 mapper;
    public final Function0 second;
    public final Function0 fifth;
    public final boolean flag;
    public final List items;
    public final int width;
    public final int columnIndex;
    public final Function0 third;
    public final int rowIndex;
    public final Function0 fourth;
    public final int kind;

    /**
     * Parameter order differs from field order, so callers must follow this signature rather than
     * the field list. The five Function0 slots share one type, so swapping two of them at a call
     * site compiles silently and hands the wrong callback to the target.
     */
    public ScaffoldLayoutLambda(BoxScope context, boolean flag, String title, List items, String subtitle, Function0 first,
            Function1 mapper, Function0 second, Function0 third, Function0 fourth, Function0 fifth, int width, int rowIndex,
            int columnIndex, int kind) {
        this.kind = kind;
        this.context = context;
        this.flag = flag;
        this.title = title;
        this.items = items;
        this.subtitle = subtitle;
        this.first = first;
        this.mapper = mapper;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.width = width;
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
    }

    @Override public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0: return BasePlayerScaffoldKt.layoutSection$lambda(context, flag, title, items, subtitle, first, mapper, second, third, fourth, fifth, width, rowIndex, columnIndex, (Composer) p0, ((Integer) p1).intValue());
            default: return BasePlayerScaffoldKt.layoutFooter$lambda(context, flag, title, items, subtitle, first, mapper, second, third, fourth, fifth, width, rowIndex, columnIndex, (Composer) p0, ((Integer) p1).intValue());
        }
    }
}
