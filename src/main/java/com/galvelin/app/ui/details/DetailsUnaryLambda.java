/*
 * Single-argument callback that passes a captured holder and the argument to a handler picked by
 * kind. Kinds 0 to 6 call GlassSidebarKt handlers for focus, index or query changes; the default
 * calls DetailsScreenKt.onFocusChanged.
 */
package com.galvelin.app.ui.details;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

/**
 * value is a MutableState for kinds 0 to 6 and a FocusRequester for the default. The argument is an FocusState, except an
 * Integer for kind 1 and a String for kind 5.
 */
public final class DetailsUnaryLambda implements Function1 {
    public final int kind;
    public final Object value;

    /**
     * The kind comes first here, then the captured value.
     */
    public DetailsUnaryLambda(int i, Object obj) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each branch returns the handler's result unchanged; the default also runs for negative
        // kinds and any kind above 6, which then need a FocusRequester as value.
        switch (this.kind) {
            case 0:
                return GlassSidebarKt.onDropdownOptionFocusChanged((MutableState) this.value, (FocusState) obj);
            case 1:
                {
                    // Unboxing a null argument here throws NullPointerException.
                    int iIntValue = ((Integer) obj).intValue();
                    return GlassSidebarKt.onIndexChanged((MutableState) this.value, iIntValue);
                }
            case 2:
                return GlassSidebarKt.onHeaderFocusChanged((MutableState) this.value, (FocusState) obj);
            case 3:
                return GlassSidebarKt.onItemFocusChanged((MutableState) this.value, (FocusState) obj);
            case 4:
                return GlassSidebarKt.onFilterFocusChanged((MutableState) this.value, (FocusState) obj);
            case 5:
                return GlassSidebarKt.onQueryChanged((MutableState) this.value, (String) obj);
            case 6:
                return GlassSidebarKt.onCloseFocusChanged((MutableState) this.value, (FocusState) obj);
            default:
                return DetailsScreenKt.onFocusChanged((FocusRequester) this.value, (FocusState) obj);
        }
    }
}
