/*
 * Bundles an action, a FocusRequester and two indices into a two-argument content function, with
 * kind choosing the target at call time. Kind 0 goes to the audio selection panel, kind 1 to the
 * subtitle selection panel, and any other value to the add-profile card on the profile screen.
 * Each target gets the same four stored values plus the Composer and int that invoke receives.
 */
package com.galvelin.app.ui.player.base;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.galvelin.app.ui.profiles.ProfileScreenKt;

public final class ScaffoldComposableLambda implements Function2 {
    public final Function0 action;
    public final FocusRequester state;
    public final int trackIndex;
    public final int groupIndex;
    /**
     * The caller supplies this value and nothing checks its range. Every value other than 0 and 1,
     * including 2 and above, reaches the profile card.
     */
    public final int kind;

    public ScaffoldComposableLambda(Function0 action, FocusRequester state, int trackIndex, int groupIndex, int kind) {
        this.kind = kind;
        this.action = action;
        this.state = state;
        this.trackIndex = trackIndex;
        this.groupIndex = groupIndex;
    }

    @Override public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0: return BasePlayerScaffoldKt.audioSelectionPanel$lambda(action, state, trackIndex, groupIndex, (Composer) p0, ((Integer) p1).intValue());
            case 1: return BasePlayerScaffoldKt.subtitleSelectionPanel$lambda(action, state, trackIndex, groupIndex, (Composer) p0, ((Integer) p1).intValue());
            default: return ProfileScreenKt.addProfileCard$lambda(action, state, trackIndex, groupIndex, (Composer) p0, ((Integer) p1).intValue());
        }
    }
}
