/*
 * Holds the arguments of one of four dialog or wizard composables and invokes it again as a
 * Function2 given a Composer and an int of flags. Kind chooses the remote paste dialog (0), the
 * avatar upload dialog (1), the wizard theme step (2) or the wizard avatar step (3 and any other
 * value). Every target takes the same three stored values, so no field needs a cast.
 */
package com.galvelin.app.ui.addons;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.galvelin.app.ui.profiles.AvatarUploadDialogKt;
import com.galvelin.app.ui.profiles.ProfileScreenKt;

public final class ProfileContentLambda implements Function2 {
    // Selects which composable is restarted: 0 remote paste dialog, 1 avatar upload dialog, 2 and 3 profile wizard steps
    public final int kind;
    public final Function0 onAction;
    public final Function1 content;
    public final int changeFlags;

    public ProfileContentLambda(Function0 onAction, Function1 content, int changeFlags, int kind) {
        this.kind = kind;
        this.onAction = onAction;
        this.content = content;
        this.changeFlags = changeFlags;
    }

    /**
     * The two constructors store the same fields and differ only in argument order, so either one
     * can build any kind.
     */
    public ProfileContentLambda(Function1 content, Function0 onAction, int changeFlags, int kind) {
        this.kind = kind;
        this.content = content;
        this.onAction = onAction;
        this.changeFlags = changeFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Composer and flags are unpacked once before the switch because all four branches use
        // them the same way, and unboxing needs a non-null Integer.
        int currentKind = kind;
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) flagsArg;
        switch (currentKind) {
            case 0:
                {
                    Function1 content = this.content;
                    int changeFlags = this.changeFlags;
                    // Each branch passes onAction before content, whichever constructor built the
                    // object.
                    return RemotePasteDialogKt.remotePasteDialogRestart(this.onAction, content, changeFlags, composer, intValue);
                }
            case 1:
                {
                    Function1 content = this.content;
                    int changeFlags = this.changeFlags;
                    return AvatarUploadDialogKt.avatarUploadDialogRestart(this.onAction, content, changeFlags, composer, intValue);
                }
            case 2:
                {
                    Function0 onAction = this.onAction;
                    int changeFlags = this.changeFlags;
                    return ProfileScreenKt.wizardThemeStep(onAction, this.content, changeFlags, composer, intValue);
                }
            default:
                {
                    Function0 onAction = this.onAction;
                    int changeFlags = this.changeFlags;
                    return ProfileScreenKt.wizardAvatarStep(onAction, this.content, changeFlags, composer, intValue);
                }
        }
    }
}
