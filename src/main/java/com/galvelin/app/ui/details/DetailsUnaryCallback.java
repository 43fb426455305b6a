package com.galvelin.app.ui.details;

import androidx.compose.ui.focus.FocusProperties;
import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function1;

/**
 * Captures only kind. The argument types by kind are Offset, String, Integer, Integer and then
 * FocusProperties. Kind 4 and above all go to configureFocus.
 */
public final class DetailsUnaryCallback implements Function1 {
    public final int kind;

    public DetailsUnaryCallback(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return GlassSidebarKt.consumeTap((Offset) obj);
            case 1:
                return DetailsScreenKt.onTextChanged((String) obj);
            case 2:
                return GlassSidebarKt.indexKey((Integer) obj);
            case 3:
                return GlassSidebarKt.indexContentType((Integer) obj);
            default:
                return GlassSidebarKt.configureFocus((FocusProperties) obj);
        }
    }
}
