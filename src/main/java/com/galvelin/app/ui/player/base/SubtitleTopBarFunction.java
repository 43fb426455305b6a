package com.galvelin.app.ui.player.base;

import p0.p_2;
import p0.w_2;
import u3.d_2;

/**
 * Each kind gives one control's focus rule in the delay, offset or size top bar. The three
 * captured w_2 values reach every target in the same order, so that order must suit all six
 * callees.
 */
public final class SubtitleTopBarFunction implements d_2 {
    public final int kind;
    public final w_2 first;
    public final w_2 second;
    public final w_2 third;

    public SubtitleTopBarFunction(w_2 first, w_2 second, w_2 third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object scopeObj) {
        int kind = this.kind;
        // The cast happens before dispatch, so a non-p_2 input fails for every kind.
        p_2 scope = (p_2) scopeObj;
        switch (kind) {
            case 0:
                return BasePlayerScaffoldKt$SubtitleDelayTopBar$3.focusPropertiesPlayPauseTrailing(first, second, third, scope);
            case 1:
                return BasePlayerScaffoldKt$SubtitleDelayTopBar$3.focusPropertiesIncrementTrailing(first, second, third, scope);
            case 2:
                return BasePlayerScaffoldKt$SubtitleOffsetTopBar$3.focusPropertiesForIncrement(first, second, third, scope);
            case 3:
                return BasePlayerScaffoldKt$SubtitleOffsetTopBar$3.focusPropertiesForPlayPause(first, second, third, scope);
            case 4:
                return BasePlayerScaffoldKt$SubtitleSizeTopBar$3.decrementFocusProperties(first, second, third, scope);
            default:
                return BasePlayerScaffoldKt$SubtitleSizeTopBar$3.incrementFocusProperties(first, second, third, scope);
        }
    }
}
