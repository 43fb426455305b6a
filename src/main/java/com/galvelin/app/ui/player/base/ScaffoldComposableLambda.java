package com.galvelin.app.ui.player.base;

import com.galvelin.app.ui.profiles.ProfileScreenKt;

/**
 * Two-argument callback that forwards its four captured values, then both call arguments, to the
 * helper chosen by kind.
 */
public final class ScaffoldComposableLambda implements u3.f_2 {
    public final u3.a_2 action;
    public final p0.w_2 state;
    public final int trackIndex;
    public final int groupIndex;
    public final int kind;

    public ScaffoldComposableLambda(u3.a_2 action, p0.w_2 state, int trackIndex, int groupIndex, int kind) {
        this.kind = kind;
        this.action = action;
        this.state = state;
        this.trackIndex = trackIndex;
        this.groupIndex = groupIndex;
    }

    @Override public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            // The second argument is unboxed, so it must be a non-null Integer.
            case 0: return BasePlayerScaffoldKt.audioSelectionPanel$lambda(action, state, trackIndex, groupIndex, (W.m_2) p0, ((Integer) p1).intValue());
            case 1: return BasePlayerScaffoldKt.subtitleSelectionPanel$lambda(action, state, trackIndex, groupIndex, (W.m_2) p0, ((Integer) p1).intValue());
            // Any kind other than 0 or 1 reaches the profile screen's add-card helper, not a
            // player panel.
            default: return ProfileScreenKt.addProfileCard$lambda(action, state, trackIndex, groupIndex, (W.m_2) p0, ((Integer) p1).intValue());
        }
    }
}
