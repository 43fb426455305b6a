package com.galvelin.app.ui.player.base;

import androidx.compose.ui.focus.FocusProperties;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function1;


/**
 * Each kind gives one control's focus rule in the delay, offset or size top bar. The three
 * captured FocusRequester values reach every target in the same order, so that order must suit all six
 * callees.
 */
public final class SubtitleTopBarFunction implements Function1 {
    public final int kind;
    public final FocusRequester first;
    public final FocusRequester second;
    public final FocusRequester third;

    public SubtitleTopBarFunction(FocusRequester first, FocusRequester second, FocusRequester third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object scopeObj) {
        int kind = this.kind;
        // The cast happens before dispatch, so a non-FocusProperties input fails for every kind.
        FocusProperties scope = (FocusProperties) scopeObj;
        switch (kind) {
            case 0:
                return BasePlayerScaffoldKtSubtitleDelayTopBar3.focusPropertiesPlayPauseTrailing(first, second, third, scope);
            case 1:
                return BasePlayerScaffoldKtSubtitleDelayTopBar3.focusPropertiesIncrementTrailing(first, second, third, scope);
            case 2:
                return SubtitleOffsetTopBarContent.focusPropertiesForIncrement(first, second, third, scope);
            case 3:
                return SubtitleOffsetTopBarContent.focusPropertiesForPlayPause(first, second, third, scope);
            case 4:
                return SubtitleSizeTopBarContent.decrementFocusProperties(first, second, third, scope);
            default:
                return SubtitleSizeTopBarContent.incrementFocusProperties(first, second, third, scope);
        }
    }
}
