/*
 * Stores a receiver and an argument and, when invoked with no arguments, passes both to one of
 * five actions chosen by kind. The targets are import state sync, three add-ons screen actions,
 * and closing the remote paste dialog. The field types change with kind and are checked only by
 * the casts in invoke.
 */
package com.galvelin.app.ui.addons;

import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

import com.galvelin.app.remote_input.ServerManager;

public final class AddonPairThunk implements Function0 {
    // Selects which call invoke() forwards to.
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public AddonPairThunk(Object receiver, Object argument, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AddonImportDialogKt.importStateSync((Function1) this.receiver, (MutableState) this.argument);
            case 1:
                return AddonsScreenKt.addonsToggleAction((Function0) this.receiver, (MutableState) this.argument);
            case 2:
                return AddonsScreenKt.addonsSelectAddon((FocusRequester) this.receiver, (MutableState) this.argument);
            case 3:
                return AddonsScreenKt.addonsResumeInstall((AddonsViewModel) this.receiver, (MutableState) this.argument);
            // Kind 4 and any unmatched kind: receiver must be a ServerManager and argument a
            // Function0, which is the reverse of kind 1's layout.
            default:
                return RemotePasteDialogKt.closeRemotePaste((ServerManager) this.receiver, (Function0) this.argument);
        }
    }
}
