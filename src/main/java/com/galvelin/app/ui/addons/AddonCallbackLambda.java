package com.galvelin.app.ui.addons;

import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;

/**
 * One single-argument callback for two uses. The constructor chosen by argument types sets the
 * kind.
 */
public final class AddonCallbackLambda implements Function1 {
    // Selects which call invoke() forwards to.
    public final int kind;
    public final MutableState state;
    public final FocusRequester argument;
    public final Object extra;

    /**
     * Kind 1. extra holds a second MutableState, and invoke() casts p1 to String.
     */
    public AddonCallbackLambda(FocusRequester argument, MutableState state, MutableState extra) {
        this.kind = 1;
        this.state = state;
        this.extra = extra;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                return AddonImportDialogKt.importSelectionEvent(this.state, this.argument, (FocusRequester) this.extra, (LazyListScope) p1);
            default:
                return AddonsScreenKt.addonsRenameCommit(this.state, (MutableState) this.extra, this.argument, (String) p1);
        }
    }

    /**
     * Kind 0. extra holds a FocusRequester, and invoke() casts p1 to LazyListScope.
     */
    public AddonCallbackLambda(FocusRequester argument, FocusRequester extra, MutableState state) {
        this.kind = 0;
        this.state = state;
        this.argument = argument;
        this.extra = extra;
    }
}
