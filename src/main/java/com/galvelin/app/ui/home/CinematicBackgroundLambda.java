package com.galvelin.app.ui.home;

import r0.n_2;

public final class CinematicBackgroundLambda implements u3.d_2 {
    // 0 and 1 are the cinematic background draw steps, anything else the focus tracker callback
    public final int kind;
    public final Object left;
    public final Object right;

    /**
     * The caller picks kind and must pair it with matching fields: n_2 values for 0 and 1, and a
     * HomeFocusTimingTracker plus a u3.d_2 for any other kind.
     */
    public CinematicBackgroundLambda(Object left, Object right, int kind) {
        this.kind = kind;
        this.left = left;
        this.right = right;
    }

    @Override
    public final Object invoke(Object p1) {
        int i = this.kind;
        switch (i) {
            case 0:
                t0.c_2 drawScope = (t0.c_2) p1;
                return HomeScreenKt$CinematicBackground$1$1$1.onDrawWithContent((n_2) this.left, (n_2) this.right, drawScope);
            case 1:
                o0.c_2 layoutScope = (o0.c_2) p1;
                return HomeScreenKt$CinematicBackground$1$1$1.drawWithCache((n_2) this.left, (n_2) this.right, layoutScope);
            // Any kind other than 0 or 1 lands here, negative values included.
            default:
                String focusedId = (String) p1;
                return HomeScreenKt.onFocusedItemChanged((HomeFocusTimingTracker) this.left, (u3.d_2) this.right, focusedId);
        }
    }
}
