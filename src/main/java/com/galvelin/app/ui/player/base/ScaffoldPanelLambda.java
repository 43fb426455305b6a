package com.galvelin.app.ui.player.base;

/**
 * Composable callback for the audio or subtitle track panel; both helpers take the ten captured
 * values in constructor order.
 */
public final class ScaffoldPanelLambda implements u3.f_2 {
    public final w.u_2 context;
    public final u3.d_2 second;
    public final u3.a_2 first;
    public final u3.d_2 third;
    public final int count;
    public final u3.a_2 fourth;
    public final int width;
    public final int position;
    public final boolean flag;
    public final boolean enabled;
    public final int kind;

    /**
     * second and third are one-argument callbacks; first and fourth take no argument.
     */
    public ScaffoldPanelLambda(w.u_2 context, boolean flag, int position, int width, boolean enabled, u3.a_2 first,
            u3.d_2 second, u3.d_2 third, u3.a_2 fourth, int count, int kind) {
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
            case 0: return BasePlayerScaffoldKt.audioTrackPanel$lambda(context, flag, position, width, enabled, first, second, third, fourth, count, (W.m_2) p0, ((Integer) p1).intValue());
            // Kind 0 is audio, and every other kind, not just 1, renders the subtitle panel.
            default: return BasePlayerScaffoldKt.subtitleTrackPanel$lambda(context, flag, position, width, enabled, first, second, third, fourth, count, (W.m_2) p0, ((Integer) p1).intValue());
        }
    }
}
