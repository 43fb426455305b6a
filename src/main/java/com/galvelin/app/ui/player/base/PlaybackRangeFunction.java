/*
 * A composable body with no kind switch. Each invoke passes the captured start and end positions,
 * enabled flag, index and count, then the Composer and changed flags, to playbackRangeControl.
 */
package com.galvelin.app.ui.player.base;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;


public final class PlaybackRangeFunction implements Function2 {
    public final long startPosition;
    public final long endPosition;
    public final boolean enabled;
    public final int index;
    public final int count;

    /**
     * The constructor takes startPosition, index, count, endPosition, enabled, which differs from
     * the order passed to playbackRangeControl. The two longs can be swapped, and so can the two
     * ints, without a compile error.
     */
    public PlaybackRangeFunction(long startPosition, int index, int count, long endPosition, boolean enabled) {
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.enabled = enabled;
        this.index = index;
        this.count = count;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changedFlags = (Integer) changedObj;
        int index = this.index;
        int count = this.count;
        return BasePlayerScaffoldKt.playbackRangeControl(startPosition, endPosition, enabled, index, count, composer, changedFlags);
    }
}
