/*
 * A no-argument callback that, when run, forwards one shared MutableIntState and five MutableState
 * holders to one of five selection handlers chosen by kind. The caller fixes kind and all six
 * holders at construction. invoke returns whatever the chosen handler returns. Because the holders
 * themselves are passed, not their values, each handler can read and write the values they hold at
 * the moment of the call.
 */
package com.galvelin.app.ui.player.base;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;


public final class ControlBarSupplier implements Function0 {
    /**
     * Picks the handler: 0 calls onAudioSelected, 1 onSourcesSelected, 2 onSubtitlesSelected and 3
     * onEpisodesSelected, all in PlayerControlsOverlayContent.
     */
    public final int kind;
    public final MutableIntState state;
    public final MutableState first;
    public final MutableState second;
    public final MutableState third;
    public final MutableState fourth;
    public final MutableState fifth;

    /**
     * The parameter order must match the callee's order. All five MutableState arguments share a type, so
     * a swap compiles without error.
     */
    public ControlBarSupplier(MutableIntState state, MutableState first, MutableState second, MutableState third, MutableState fourth, MutableState fifth, int kind) {
        this.kind = kind;
        this.state = state;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        MutableState second = this.second;
        MutableState third = this.third;
        MutableIntState state = this.state;
        MutableState first = this.first;
        MutableState fourth = this.fourth;
        MutableState fifth = this.fifth;
        // No kind is rejected; any value other than 0 to 3, such as 7 or -1, falls to the default
        // branch and calls onSettingsSelected.
        switch (kind) {
            case 0:
                return PlayerControlsOverlayContent.onAudioSelected(state, first, second, third, fourth, fifth);
            case 1:
                return PlayerControlsOverlayContent.onSourcesSelected(state, first, second, third, fourth, fifth);
            case 2:
                return PlayerControlsOverlayContent.onSubtitlesSelected(state, first, second, third, fourth, fifth);
            case 3:
                return PlayerControlsOverlayContent.onEpisodesSelected(state, first, second, third, fourth, fifth);
            default:
                return BasePlayerScaffoldKt.onSettingsSelected(state, first, second, third, fourth, fifth);
        }
    }
}
