package com.galvelin.app.ui.player.base;

import androidx.compose.ui.focus.FocusState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;


/**
 * Every kind passes the same action together with an FocusState input. Kind picks content, section,
 * header, or, for kind 3 and above, footer.
 */
public final class PlayerDialogFunction implements Function1 {
    public final int kind;
    public final Function0 action;

    public PlayerDialogFunction(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(Object scopeObj) {
        switch (kind) {
            case 0:
                return BasePlayerScaffoldKt.playerDialogContent(action, (FocusState) scopeObj);
            case 1:
                return BasePlayerScaffoldKt.playerDialogSection(action, (FocusState) scopeObj);
            case 2:
                return BasePlayerScaffoldKt.playerDialogHeader(action, (FocusState) scopeObj);
            default:
                return BasePlayerScaffoldKt.playerDialogFooter(action, (FocusState) scopeObj);
        }
    }
}
