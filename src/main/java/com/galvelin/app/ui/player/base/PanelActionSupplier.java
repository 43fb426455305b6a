package com.galvelin.app.ui.player.base;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;


/**
 * The argument types depend on kind. Kinds 0 and 1 need a Function1 and a String; any other kind needs a
 * SkipSegmentInfo and a PlayerPlaybackController.
 */
public final class PanelActionSupplier implements Function0 {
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
                return NextEpisodeSlot.autoplayNextEpisode((Function1) first, (String) second);
            case 1:
                return PlayNextSlot.playNextEpisode((Function1) first, (String) second);
            default:
                return SkipIntroSlot.seekToIntroEnd((SkipSegmentInfo) first, (PlayerPlaybackController) second);
        }
    }
}
