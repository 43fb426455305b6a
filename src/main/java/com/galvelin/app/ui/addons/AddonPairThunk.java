package com.galvelin.app.ui.addons;

import com.galvelin.app.remote_input.ServerManager;

import W.c0_2;
import u3.a_2;
import u3.d_2;
import p0.w_2;

/**
 * Five parameterless callbacks, each with an Object receiver and argument. Kind fixes both casts,
 * so the caller's kind must match what it stores.
 */
public final class AddonPairThunk implements a_2 {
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
                return AddonImportDialogKt$AddonImportDialog$2.importStateSync$lambda$2((d_2) this.receiver, (c0_2) this.argument);
            case 1:
                return AddonsScreenKt.addonsToggleAction$lambda$5((a_2) this.receiver, (c0_2) this.argument);
            case 2:
                return AddonsScreenKt.addonsSelectAddon$lambda$4((w_2) this.receiver, (c0_2) this.argument);
            case 3:
                return AddonsScreenKt.addonsResumeInstall$lambda$2((AddonsViewModel) this.receiver, (c0_2) this.argument);
            // Any kind outside 0 to 3 casts receiver to ServerManager. A mismatch fails only when
            // invoked.
            default:
                return RemotePasteDialogKt.remotePasteStart$lambda$3((ServerManager) this.receiver, (a_2) this.argument);
        }
    }
}
