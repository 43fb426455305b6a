/*
 * A one-argument focus callback. Each invoke casts its input to FocusProperties and passes it,
 * together with the single FocusRequester captured at construction, to the helper chosen by kind.
 */
package com.galvelin.app.ui.player.base;

import androidx.compose.ui.focus.FocusProperties;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function1;


/**
 * All kinds share the one captured FocusRequester. Kinds 0 to 3 serve the subtitle color chips and 4 to 7
 * named settings rows. Every kind from 8 up resolves to sleep-timer focus.
 */
public final class TopBarSlotFunction implements Function1 {
    public final int kind;
    /**
     * The only captured value besides kind; every helper receives it first, ahead of the
     * FocusProperties input.
     */
    public final FocusRequester state;

    public TopBarSlotFunction(FocusRequester state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scopeObj) {
        // Every branch applies the same cast, so a non-FocusProperties input throws
        // ClassCastException whatever the kind.
        switch (kind) {
            case 0:
                return SubtitleColorTopBarLambda.configureFirstTextChipFocus(state, (FocusProperties) scopeObj);
            case 1:
                return SubtitleColorTopBarLambda.configureLastTextChipFocus(state, (FocusProperties) scopeObj);
            case 2:
                return SubtitleColorTopBarLambda.configureFirstBgChipFocus(state, (FocusProperties) scopeObj);
            case 3:
                return SubtitleColorTopBarLambda.configureLastBgChipFocus(state, (FocusProperties) scopeObj);
            case 4:
                return BasePlayerScaffoldKt.audioTrackFocus(state, (FocusProperties) scopeObj);
            case 5:
                return BasePlayerScaffoldKt.subtitleTrackFocus(state, (FocusProperties) scopeObj);
            case 6:
                return BasePlayerScaffoldKt.playbackSpeedFocus(state, (FocusProperties) scopeObj);
            case 7:
                return BasePlayerScaffoldKt.volumeFocus(state, (FocusProperties) scopeObj);
            // Negative kinds also arrive here, since default covers every value that 0 to 7 do not
            // match.
            default:
                return BasePlayerScaffoldKt.sleepTimerFocus(state, (FocusProperties) scopeObj);
        }
    }
}
