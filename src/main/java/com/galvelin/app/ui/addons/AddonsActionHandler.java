package com.galvelin.app.ui.addons;

import E.d0_2;

import W.J_2;

import com.galvelin.app.remote_input.ServerManager;

/**
 * For kind 0, owner must be a u3.a_2 and it a d0_2. Any other kind expects a ServerManager owner
 * and a J_2 argument.
 */
public final class AddonsActionHandler implements u3.d_2 {
    public final int kind;
    public final Object owner;

    public AddonsActionHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object it) {
        switch (kind) {
            case 0:
                return AddonsScreenKt.selectAddon((u3.a_2) owner, (d0_2) it);
            default:
                return RemotePasteDialogKt.handleRemotePaste((ServerManager) owner, (J_2) it);
        }
    }
}
