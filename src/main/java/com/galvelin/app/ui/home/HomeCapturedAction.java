package com.galvelin.app.ui.home;

import java.util.List;

/**
 * Zero-argument action. Index 0 goes to the cinematic layout and every other index to the simple
 * layout. Both receive the same group and items.
 */
public final class HomeCapturedAction implements u3.a_2 {
    public final int switchIndex;
    public final u3.g_2 group;
    public final List items;

    public HomeCapturedAction(u3.g_2 group, List items, int index) { this.switchIndex = index; this.group = group; this.items = items; }

    @Override
    public Object invoke() {
        switch (this.switchIndex) {
            case 0: return HomeScreenKt$CinematicLayout$5$1$2$1$2$1$1.invokeViewMore(this.group, this.items);
            default: return HomeScreenKt$SimpleLayout$4$2$1$2.forwardViewMore(this.group, this.items);
        }
    }
}
