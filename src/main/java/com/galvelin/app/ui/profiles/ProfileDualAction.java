package com.galvelin.app.ui.profiles;

import W.J_2;
import W.c0_2;

import com.galvelin.app.remote_input.AvatarServerManager;
import kotlin.jvm.functions.Function1;

/**
 * One-argument callback routed by kind. 0 goes to the avatar server effect; any other value goes
 * to text change handling.
 */
public final class ProfileDualAction implements Function1 {
    public final int kind;
    public final Object payload;

    public ProfileDualAction(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object p0) {
        // The payload and argument types must match kind, or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                return AvatarUploadDialogKt.avatarServerEffect((AvatarServerManager) payload, (J_2) p0);
            default:
                return ProfileScreenKt.onTextValueChange((c0_2) payload, (String) p0);
        }
    }
}
