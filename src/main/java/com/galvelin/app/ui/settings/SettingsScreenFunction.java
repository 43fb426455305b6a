/*
 * Adapts three one-argument callbacks. For variants 0 and 1, the argument is a FocusState that
 * goes, with the captured Function1 and state, to renderSection or renderSectionItems. For every
 * other variant, it is a Boolean that goes, with the captured AppUpdateManager and state, to
 * updateRow.
 */
package com.galvelin.app.ui.settings;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import kotlin.jvm.functions.Function1;


import com.galvelin.app.data.update.AppUpdateManager;

/**
 * Variant-selectable one-argument callback that forwards a captured value and state.
 */
public final class SettingsScreenFunction implements Function1 {
    public final int variant;
    /**
     * Holds a Function1 for variants 0 and 1 and an AppUpdateManager for every other variant.
     */
    public final Object value;
    public final MutableState state;
    /**
     * The value comes first and the variant last. The state goes unchanged to every target.
     */
    public SettingsScreenFunction(Object value, MutableState state, int variant) {
        this.variant = variant;
        this.value = value;
        this.state = state;
    }
    @Override public final Object invoke(Object arg) {
        switch (variant) {
            case 0:
                FocusState scope = (FocusState) arg; return SettingsScreenKt.renderSection((Function1) value, state, scope);
            case 1:
                // Reuses the scope variable declared in case 0. All cases of a Java switch share
                // one block scope, so this case assigns it instead of declaring it again.
                scope = (FocusState) arg; return SettingsScreenKt.renderSectionItems((Function1) value, state, scope);
            default:
                // A null arg throws NullPointerException when unboxed to boolean.
                boolean enabled = (Boolean) arg; return SettingsSubScreensKt.updateRow((AppUpdateManager) value, state, enabled);
        }
    }
}
