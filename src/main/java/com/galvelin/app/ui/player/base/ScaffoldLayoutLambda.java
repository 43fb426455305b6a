package com.galvelin.app.ui.player.base;

import java.util.List;

/**
 * Composable callback carrying fourteen captured values for a layout section or its footer; both
 * helpers take them in constructor order, then the two call arguments.
 */
public final class ScaffoldLayoutLambda implements u3.f_2 {
    public final String title;
    public final w.u_2 context;
    public final String subtitle;
    public final u3.a_2 first;
    public final u3.d_2 mapper;
    public final u3.a_2 second;
    public final u3.a_2 fifth;
    public final boolean flag;
    public final List items;
    public final int width;
    public final int columnIndex;
    public final u3.a_2 third;
    public final int rowIndex;
    public final u3.a_2 fourth;
    public final int kind;

    public ScaffoldLayoutLambda(w.u_2 context, boolean flag, String title, List items, String subtitle, u3.a_2 first,
            u3.d_2 mapper, u3.a_2 second, u3.a_2 third, u3.a_2 fourth, u3.a_2 fifth, int width, int rowIndex,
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

    /**
     * The second call argument is unboxed, so a null one throws NullPointerException.
     */
    @Override public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0: return BasePlayerScaffoldKt.layoutSection$lambda(context, flag, title, items, subtitle, first, mapper, second, third, fourth, fifth, width, rowIndex, columnIndex, (W.m_2) p0, ((Integer) p1).intValue());
            // Every kind other than 0 renders the footer.
            default: return BasePlayerScaffoldKt.layoutFooter$lambda(context, flag, title, items, subtitle, first, mapper, second, third, fourth, fifth, width, rowIndex, columnIndex, (W.m_2) p0, ((Integer) p1).intValue());
        }
    }
}
