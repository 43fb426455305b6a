package com.galvelin.app.ui.profiles;

import W.c0_2;

import com.galvelin.app.data.model.ProfileEntity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Deferred action over one entity and two c0_2 states. Kind 0 calls handleProfileAction and
 * anything else calls handleProfileOption, with identical arguments.
 */
public final class ProfileDeferredAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final ProfileEntity entity;
    public final c0_2 firstState;
    public final c0_2 secondState;

    public ProfileDeferredAction(Function1 callback, ProfileEntity entity, c0_2 firstState, c0_2 secondState, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.entity = entity;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public Object invoke() {
        // Any non-zero kind, including negatives, falls into the default branch.
        switch (kind) {
            case 0:
                return ProfileScreenKt.handleProfileAction(callback, entity, firstState, secondState);
            default:
                return ProfileScreenKt.handleProfileOption(callback, entity, firstState, secondState);
        }
    }
}
