package com.galvelin.app.ui.addons;

public final class RemotePasteHandler implements u3.d_2 {
    public final u3.d_2 onAction;
    public final u3.a_2 callback;

    /**
     * The constructor takes callback first, but sendPaste receives onAction first. Keep the fields
     * straight when changing either.
     */
    public RemotePasteHandler(u3.a_2 callback, u3.d_2 onAction) {
        this.onAction = onAction;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object it) {
        // Anything other than a String or null fails this cast.
        String text = (String) it;
        return RemotePasteDialogKt$RemotePasteDialog$1$1.sendPaste(onAction, callback, text);
    }
}
