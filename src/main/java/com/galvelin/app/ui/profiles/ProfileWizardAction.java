/*
 * Packs two loosely typed values and a kind into one no-argument action; kind decides both the
 * cast applied to each value and the helper that is called.
 */
package com.galvelin.app.ui.profiles;

import androidx.compose.runtime.MutableState;

import com.galvelin.app.data.model.ProfileEntity;
import com.galvelin.app.data.model.ThemeEntity;
import com.galvelin.app.remote_input.AvatarServerManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProfileWizardAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ProfileWizardAction(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        // Kinds 0 and 1 take a Function1 as first; kind 2 casts first to ThemeEntity and passes
        // second, a MutableState, ahead of it; kind 3 closes an AvatarServerManager through
        // AvatarUploadDialogKt; any other kind stores a ProfileEntity in a MutableState.
        switch (kind) {
            case 0:
                return ProfileScreenKt.selectAvatar((Function1) first, (String) second);
            case 1:
                return ProfileScreenKt.selectTheme((Function1) first, (ThemeEntity) second);
            case 2: {
                ThemeEntity theme = (ThemeEntity) first;
                return ProfileScreenKt.rememberTheme((MutableState) second, theme);
            }
            case 3:
                return AvatarUploadDialogKt.closeAvatarServer((AvatarServerManager) first, (Function0) second);
            default:
                return ProfileScreenKt.storeProfileInState((ProfileEntity) first, (MutableState) second);
        }
    }
}
