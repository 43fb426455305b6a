/*
 * Stores a box scope, flag, title, item list, action, mapper and limit for a titled list block,
 * and draws it later through one two-argument call. Kind 0 is routed to the section and kind 1 to
 * the footer. The two constructors take the same types and differ only in the order of title and
 * items, and that order alone decides the kind.
 */
package com.galvelin.app.ui.player.base;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class TitledItemsLambda implements Function2 {
    public final BoxScope context;
    public final Function0 action;
    public final String title;
    public final Function1 mapper;
    public final List items;
    public final int limit;
    public final boolean flag;
    public final int kind;

    /**
     * Passing title before items gives kind 1, the footer. Reordering those two arguments at a
     * call site silently switches which block is drawn.
     */
    public TitledItemsLambda(BoxScope context, boolean flag, String title, List items, Function0 action, Function1 mapper,
            int limit) {
        this.kind = 1;
        this.context = context;
        this.flag = flag;
        this.title = title;
        this.items = items;
        this.action = action;
        this.mapper = mapper;
        this.limit = limit;
    }

    /**
     * Passing items before title gives kind 0, the section.
     */
    public TitledItemsLambda(BoxScope context, boolean flag, List items, String title, Function0 action, Function1 mapper,
            int limit) {
        this.kind = 0;
        this.context = context;
        this.flag = flag;
        this.items = items;
        this.title = title;
        this.action = action;
        this.mapper = mapper;
        this.limit = limit;
    }

    @Override public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0: return BasePlayerScaffoldKt.titledItemsSection$lambda(context, flag, title, items, action, mapper, limit, (Composer) p0, ((Integer) p1).intValue());
            default: return BasePlayerScaffoldKt.titledItemsFooter$lambda(context, flag, title, items, action, mapper, limit, (Composer) p0, ((Integer) p1).intValue());
        }
    }
}
