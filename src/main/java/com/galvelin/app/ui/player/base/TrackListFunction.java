/*
 * A one-argument callback with two roles, set by its constructor. The list constructor builds an
 * audio or subtitle track list into a LazyListScope. The controller constructor handles a seek
 * step given as a Long. Fields are typed Object because each constructor stores different types in
 * them, and invoke casts them back according to kind.
 */
package com.galvelin.app.ui.player.base;

import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;


import java.util.List;

public final class TrackListFunction implements Function1 {
    public final int kind;
    /**
     * Holds a PlayerPlaybackController for kind 2 and the track List for kinds 0 and 1. The other
     * Object fields are reused the same way, so a kind that does not match its constructor throws
     * ClassCastException in invoke.
     */
    public final Object controller;
    public final MutableIntState state;
    public final Object third;
    public final Object first;
    public final Object second;
    public final Object callback;

    /**
     * Always sets kind to 2, putting the three MutableState values in first, second and third and
     * playbackState in callback, so invoke takes the seek branch.
     */
    public TrackListFunction(PlayerPlaybackController controller, MutableIntState state, MutableState navState, MutableState navState2, MutableState navState3, MutableIntState playbackState) {
        this.kind = 2;
        this.controller = controller;
        this.state = state;
        this.first = navState;
        this.second = navState2;
        this.third = navState3;
        this.callback = playbackState;
    }

    /**
     * kind must be 0 or 1 for this constructor; any other value sends invoke to the seek branch,
     * where the casts throw ClassCastException.
     */
    public TrackListFunction(List tracks, String title, List options, List colors, Function1 callback, MutableIntState state, int kind) {
        this.kind = kind;
        // tracks is stored in controller and title in third, and invoke reads them back from those
        // fields, so this mapping and the branches must change together.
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
                LazyListScope event = (LazyListScope) eventObj;
                List second = (List) this.second;
                Function1 callback = (Function1) this.callback;
                return AudioSelectionSidePanelContent.buildTrackList((List) controller, (String) this.third, (List) first, second, callback, state, event);
            }
            case 1: {
                LazyListScope event = (LazyListScope) eventObj;
                List second = (List) this.second;
                Function1 callback = (Function1) this.callback;
                return SubtitleSelectionLists.buildTrackList((List) controller, (String) this.third, (List) first, second, callback, state, event);
            }
            default: {
                // The input must be a boxed Long, and null throws NullPointerException on
                // unboxing. It is passed last to onSeekBy, after the controller and five states.
                long longValue = (Long) eventObj;
                MutableState third = (MutableState) this.third;
                MutableIntState callback = (MutableIntState) this.callback;
                return PlayerControlsOverlayContent.onSeekBy((PlayerPlaybackController) controller, state, (MutableState) first, (MutableState) second, third, callback, longValue);
            }
        }
    }
}
