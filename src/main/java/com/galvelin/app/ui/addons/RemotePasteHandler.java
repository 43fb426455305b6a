/*
 * Adapts a one-argument callback that receives text: invoke casts the argument to String and
 * forwards it, together with both stored functions, to the remote paste sender.
 */
package com.galvelin.app.ui.addons;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RemotePasteHandler implements Function1 {
    public final Function1 onAction;
    public final Function0 callback;

    public RemotePasteHandler(Function0 callback, Function1 onAction) {
        this.onAction = onAction;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object it) {
        String text = (String) it;
        return RemotePasteDialogKt.sendPaste(onAction, callback, text);
    }
}
