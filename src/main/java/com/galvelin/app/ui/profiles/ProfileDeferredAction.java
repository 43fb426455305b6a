/*
 * Defers a profile handler until it is invoked, capturing a Function1 callback, one ProfileEntity
 * and two MutableState holders at construction.
 */
package com.galvelin.app.ui.profiles;

import androidx.compose.runtime.MutableState;

import com.galvelin.app.data.model.ProfileEntity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Deferred action over one entity and two MutableState holders. Kind 0 calls handleProfileAction and
 * anything else calls handleProfileOption, with identical arguments.
 */
public final class ProfileDeferredAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final ProfileEntity entity;
    /**
     * Both handlers receive firstState and secondState in this order, so swapping them at
     * construction changes which holder each handler treats as which.
     */
    public final MutableState firstState;
    public final MutableState secondState;

    public ProfileDeferredAction(Function1 callback, ProfileEntity entity, MutableState firstState, MutableState secondState, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.entity = entity;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public Object invoke() {
        // Only 0 selects handleProfileAction; every other kind value, including negatives and
        // numbers above 1, falls through to handleProfileOption.
        switch (kind) {
            case 0:
                return ProfileScreenKt.handleProfileAction(callback, entity, firstState, secondState);
            default:
                return ProfileScreenKt.handleProfileOption(callback, entity, firstState, secondState);
        }
    }
}
