package com.galvelin.app.ui.player.base;

/**
 * Composable callback; all four section helpers take the nine captured values in constructor
 * order, then the two call arguments.
 */
public final class ScaffoldSectionLambda implements u3.f_2 {
    public final u3.a_2 first;
    public final u3.a_2 second;
    public final boolean flag;
    public final int limit;
    public final u3.a_2 fourth;
    public final boolean enabled;
    public final int position;
    public final w.u_2 context;
    public final u3.a_2 third;
    public final int kind;

    public ScaffoldSectionLambda(w.u_2 context, boolean flag, int position, boolean enabled, u3.a_2 first, u3.a_2 second,
            u3.a_2 third, u3.a_2 fourth, int limit, int kind) {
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
            // The second argument is unboxed, so it must be a non-null Integer.
            case 0: return BasePlayerScaffoldKt.audioSection$lambda(context, flag, position, enabled, first, second, third, fourth, limit, (W.m_2) p0, ((Integer) p1).intValue());
            case 1: return BasePlayerScaffoldKt.subtitleSection$lambda(context, flag, position, enabled, first, second, third, fourth, limit, (W.m_2) p0, ((Integer) p1).intValue());
            case 2: return BasePlayerScaffoldKt.trackSection$lambda(context, flag, position, enabled, first, second, third, fourth, limit, (W.m_2) p0, ((Integer) p1).intValue());
            // Kind 3, and any kind outside 0 to 2, reaches the subtitle section body.
            default: return BasePlayerScaffoldKt.subtitleSectionBody$lambda(context, flag, position, enabled, first, second, third, fourth, limit, (W.m_2) p0, ((Integer) p1).intValue());
        }
    }
}
