package com.galvelin.app.ui.player.base;

import p0.A_2;
import u3.a_2;
import u3.d_2;

/**
 * Every kind passes the same action together with an A_2 input. Kind picks content, section,
 * header, or, for kind 3 and above, footer.
 */
public final class PlayerDialogFunction implements d_2 {
    public final int kind;
    public final a_2 action;

    public PlayerDialogFunction(int kind, a_2 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(Object scopeObj) {
        switch (kind) {
            case 0:
                return BasePlayerScaffoldKt.playerDialogContent(action, (A_2) scopeObj);
            case 1:
                return BasePlayerScaffoldKt.playerDialogSection(action, (A_2) scopeObj);
            case 2:
                return BasePlayerScaffoldKt.playerDialogHeader(action, (A_2) scopeObj);
            default:
                return BasePlayerScaffoldKt.playerDialogFooter(action, (A_2) scopeObj);
        }
    }
}
