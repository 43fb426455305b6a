/*
 * Wraps one captured payload in a single-argument callback whose meaning depends on kind: with 0
 * the payload is an AvatarServerManager and the argument a DisposableEffectScope for
 * avatarServerEffect; otherwise the payload is a MutableState and the argument a String passed to
 * onTextValueChange.
 */
package com.galvelin.app.ui.profiles;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

import com.galvelin.app.remote_input.AvatarServerManager;
import kotlin.jvm.functions.Function1;

public final class ProfileDualAction implements Function1 {
    public final int kind;
    public final Object payload;

    public ProfileDualAction(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object p0) {
        switch (kind) {
            case 0:
                return AvatarUploadDialogKt.avatarServerEffect((AvatarServerManager) payload, (DisposableEffectScope) p0);
            default:
                return ProfileScreenKt.onTextValueChange((MutableState) payload, (String) p0);
        }
    }
}
