/*
 * Binds a Function1 callback to one ProfileEntity, so a click handler can report that profile
 * without taking any arguments.
 */
package com.galvelin.app.ui.profiles;

import com.galvelin.app.data.model.ProfileEntity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProfileSelectionAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final ProfileEntity entity;

    public ProfileSelectionAction(Function1 callback, ProfileEntity entity, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.entity = entity;
    }

    @Override
    public Object invoke() {
        // Kind 0 calls onProfileChosen; all other kind values call onProfileClick, with the same
        // callback and entity.
        switch (kind) {
            case 0:
                return ProfileScreenKt.onProfileChosen(callback, entity);
            default:
                return ProfileScreenKt.onProfileClick(callback, entity);
        }
    }
}
