/*
 * Wraps three calls into HomeScreenKt behind one Function1, and the kind fixed at construction
 * picks the call. Kinds 0 and 1 hand the two stored Brush values and the incoming draw scope to
 * the content-draw or cache-draw step. Other kinds treat the same two fields as a
 * HomeFocusTimingTracker and a Function1, and pass them with the focused String id.
 */
package com.galvelin.app.ui.home;

import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import kotlin.jvm.functions.Function1;

public final class CinematicBackgroundLambda implements Function1 {
    // 0 and 1 are the cinematic background draw steps, anything else the focus tracker callback
    public final int kind;
    /**
     * left and right are typed Object so that one class can hold either a Brush pair or a tracker
     * and callback. If the kind and the stored types disagree, the casts in invoke throw
     * ClassCastException.
     */
    public final Object left;
    public final Object right;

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
                ContentDrawScope drawScope = (ContentDrawScope) p1;
                return HomeScreenKt.onDrawWithContent((Brush) this.left, (Brush) this.right, drawScope);
            case 1:
                CacheDrawScope layoutScope = (CacheDrawScope) p1;
                return HomeScreenKt.drawWithCache((Brush) this.left, (Brush) this.right, layoutScope);
            default:
                String focusedId = (String) p1;
                return HomeScreenKt.onFocusedItemChanged((HomeFocusTimingTracker) this.left, (Function1) this.right, focusedId);
        }
    }
}
