package com.galvelin.app.ui.player.base;

import java.util.List;

public final class TitledItemsLambda implements u3.f_2 {
    public final w.u_2 context;
    public final u3.a_2 action;
    public final String title;
    public final u3.d_2 mapper;
    public final List items;
    public final int limit;
    public final boolean flag;
    public final int kind;

    /**
     * The two constructors differ only in whether title or items comes first, and that order alone
     * picks the kind.
     */
    public TitledItemsLambda(w.u_2 context, boolean flag, String title, List items, u3.a_2 action, u3.d_2 mapper,
            int limit) {
        // Title before items builds the footer (kind 1).
        this.kind = 1;
        this.context = context;
        this.flag = flag;
        this.title = title;
        this.items = items;
        this.action = action;
        this.mapper = mapper;
        this.limit = limit;
    }

    public TitledItemsLambda(w.u_2 context, boolean flag, List items, String title, u3.a_2 action, u3.d_2 mapper,
            int limit) {
        // Items before title builds the section (kind 0).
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
            // Both helpers take title before items, whichever constructor was used.
            case 0: return BasePlayerScaffoldKt.titledItemsSection$lambda(context, flag, title, items, action, mapper, limit, (W.m_2) p0, ((Integer) p1).intValue());
            default: return BasePlayerScaffoldKt.titledItemsFooter$lambda(context, flag, title, items, action, mapper, limit, (W.m_2) p0, ((Integer) p1).intValue());
        }
    }
}
