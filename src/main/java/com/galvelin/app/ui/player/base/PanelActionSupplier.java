package com.galvelin.app.ui.player.base;

import u3.a_2;
import u3.d_2;

/**
 * The argument types depend on kind. Kinds 0 and 1 need a d_2 and a String; any other kind needs a
 * SkipSegmentInfo and a PlayerPlaybackController.
 */
public final class PanelActionSupplier implements a_2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public PanelActionSupplier(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return BasePlayerScaffoldKt$BasePlayerScaffold$15$43.autoplayNextEpisode((d_2) first, (String) second);
            case 1:
                return BasePlayerScaffoldKt$BasePlayerScaffold$15$44.playNextEpisode((d_2) first, (String) second);
            default:
                return BasePlayerScaffoldKt$BasePlayerScaffold$15$42.seekToIntroEnd((SkipSegmentInfo) first, (PlayerPlaybackController) second);
        }
    }
}
