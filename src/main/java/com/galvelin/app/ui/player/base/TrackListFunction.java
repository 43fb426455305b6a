package com.galvelin.app.ui.player.base;

import W.a0_2;
import W.c0_2;
import u3.d_2;
import y.r_2;

import java.util.List;

/**
 * The fields hold two shapes. For kinds 0 and 1, controller holds the track list, third the title,
 * first the options and second the colors. For kind 2 they hold the playback controller and the
 * navigation states.
 */
public final class TrackListFunction implements d_2 {
    public final int kind;
    public final Object controller;
    public final a0_2 state;
    public final Object third;
    public final Object first;
    public final Object second;
    public final Object callback;

    /**
     * This constructor always gives kind 2, the seek handler. The list constructor must not be
     * given kind 2, because its field types would fail the casts in that branch.
     */
    public TrackListFunction(PlayerPlaybackController controller, a0_2 state, c0_2 navState, c0_2 navState2, c0_2 navState3, a0_2 playbackState) {
        this.kind = 2;
        this.controller = controller;
        this.state = state;
        this.first = navState;
        this.second = navState2;
        this.third = navState3;
        this.callback = playbackState;
    }

    public TrackListFunction(List tracks, String title, List options, List colors, d_2 callback, a0_2 state, int kind) {
        this.kind = kind;
        this.controller = tracks;
        this.third = title;
        this.first = options;
        this.second = colors;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke(Object eventObj) {
        switch (kind) {
            case 0: {
                r_2 event = (r_2) eventObj;
                List second = (List) this.second;
                d_2 callback = (d_2) this.callback;
                return BasePlayerScaffoldKt$AudioSelectionSidePanel$6.buildTrackList((List) controller, (String) this.third, (List) first, second, callback, state, event);
            }
            case 1: {
                r_2 event = (r_2) eventObj;
                List second = (List) this.second;
                d_2 callback = (d_2) this.callback;
                return BasePlayerScaffoldKt$SubtitleSelectionSidePanel$10.buildTrackList((List) controller, (String) this.third, (List) first, second, callback, state, event);
            }
            default: {
                // Kind 2 expects a Long seek amount; a null or non-Long input throws.
                long longValue = (Long) eventObj;
                c0_2 third = (c0_2) this.third;
                a0_2 callback = (a0_2) this.callback;
                return BasePlayerScaffoldKt$BasePlayerScaffold$15$8.onSeekBy((PlayerPlaybackController) controller, state, (c0_2) first, (c0_2) second, third, callback, longValue);
            }
        }
    }
}
