package com.galvelin.app.ui.addons;

import androidx.compose.runtime.DisposableEffectScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.text.KeyboardActionScope;

import com.galvelin.app.remote_input.ServerManager;

/**
 * For kind 0, owner must be a Function0 and it a KeyboardActionScope. Any other kind expects a ServerManager owner
 * and a DisposableEffectScope argument.
 */
public final class AddonsActionHandler implements Function1 {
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
                return AddonsScreenKt.selectAddon((Function0) owner, (KeyboardActionScope) it);
            default:
                return RemotePasteDialogKt.handleRemotePaste((ServerManager) owner, (DisposableEffectScope) it);
        }
    }
}
