/*
 * Adapts one ProfileViewModel into a single-argument callback that forwards the argument, together
 * with the model, to a helper on ProfileScreenKt$ProfileScreen$1$2 selected by kind.
 */
package com.galvelin.app.ui.profiles;

import com.galvelin.app.data.model.ProfileEntity;
import kotlin.jvm.functions.Function1;

public final class ProfileViewModelCallback implements Function1 {
    public final int kind;
    public final ProfileViewModel model;

    public ProfileViewModelCallback(ProfileViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public Object invoke(Object p0) {
        // Kinds 0 and 1 cast the argument to ProfileEntity, while 2, 3 and every other value cast
        // it to String, so passing the wrong type for the kind throws ClassCastException.
        switch (kind) {
            case 0:
                return ProfileScreenKt$ProfileScreen$1$2.passProfileToViewModel(model, (ProfileEntity) p0);
            case 1:
                return ProfileScreenKt$ProfileScreen$1$2.sendProfileToViewModel(model, (ProfileEntity) p0);
            case 2:
                return ProfileScreenKt$ProfileScreen$1$2.passTextToViewModel(model, (String) p0);
            case 3:
                return ProfileScreenKt$ProfileScreen$1$2.sendTextToViewModel(model, (String) p0);
            default:
                return ProfileScreenKt$ProfileScreen$1$2.forwardTextToViewModel(model, (String) p0);
        }
    }
}
