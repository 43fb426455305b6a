package com.galvelin.app.ui.player.base;

import p0.p_2;
import p0.w_2;
import u3.d_2;

/**
 * All kinds share the one captured w_2. Kinds 0 to 3 serve the subtitle color chips and 4 to 7
 * named settings rows. Every kind from 8 up resolves to sleep-timer focus.
 */
public final class TopBarSlotFunction implements d_2 {
    public final int kind;
    public final w_2 state;

    public TopBarSlotFunction(w_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scopeObj) {
        switch (kind) {
            case 0:
                return BasePlayerScaffoldKt$SubtitleColorTopBar$3.applyTextChipLeftFocus(state, (p_2) scopeObj);
            case 1:
                return BasePlayerScaffoldKt$SubtitleColorTopBar$3.applyTextChipRightFocus(state, (p_2) scopeObj);
            case 2:
                return BasePlayerScaffoldKt$SubtitleColorTopBar$3.applyBgChipLeftFocus(state, (p_2) scopeObj);
            case 3:
                return BasePlayerScaffoldKt$SubtitleColorTopBar$3.applyBgChipRightFocus(state, (p_2) scopeObj);
            case 4:
                return BasePlayerScaffoldKt.audioTrackFocus(state, (p_2) scopeObj);
            case 5:
                return BasePlayerScaffoldKt.subtitleTrackFocus(state, (p_2) scopeObj);
            case 6:
                return BasePlayerScaffoldKt.playbackSpeedFocus(state, (p_2) scopeObj);
            case 7:
                return BasePlayerScaffoldKt.volumeFocus(state, (p_2) scopeObj);
            default:
                return BasePlayerScaffoldKt.sleepTimerFocus(state, (p_2) scopeObj);
        }
    }
}
