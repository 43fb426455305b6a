package com.galvelin.app.ui.player.base;

import W.a0_2;
import W.c0_2;
import u3.a_2;

/**
 * There is one instance per control-bar action. Kind picks the target: 0 audio, 1 sources, 2
 * subtitles, 3 episodes, anything else settings. Every target receives the same six captured
 * states in the same order.
 */
public final class ControlBarSupplier implements a_2 {
    public final int kind;
    public final a0_2 state;
    public final c0_2 first;
    public final c0_2 second;
    public final c0_2 third;
    public final c0_2 fourth;
    public final c0_2 fifth;

    /**
     * The parameter order must match the callee's order. All five c0_2 arguments share a type, so
     * a swap compiles without error.
     */
    public ControlBarSupplier(a0_2 state, c0_2 first, c0_2 second, c0_2 third, c0_2 fourth, c0_2 fifth, int kind) {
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
        c0_2 second = this.second;
        c0_2 third = this.third;
        a0_2 state = this.state;
        c0_2 first = this.first;
        c0_2 fourth = this.fourth;
        c0_2 fifth = this.fifth;
        switch (kind) {
            case 0:
                return BasePlayerScaffoldKt$BasePlayerScaffold$15$8.onAudioSelected(state, first, second, third, fourth, fifth);
            case 1:
                return BasePlayerScaffoldKt$BasePlayerScaffold$15$8.onSourcesSelected(state, first, second, third, fourth, fifth);
            case 2:
                return BasePlayerScaffoldKt$BasePlayerScaffold$15$8.onSubtitlesSelected(state, first, second, third, fourth, fifth);
            case 3:
                return BasePlayerScaffoldKt$BasePlayerScaffold$15$8.onEpisodesSelected(state, first, second, third, fourth, fifth);
            default:
                return BasePlayerScaffoldKt.onSettingsSelected(state, first, second, third, fourth, fifth);
        }
    }
}
