package com.galvelin.app.ui.settings;

import W.c0_2;

import com.galvelin.app.data.update.AppUpdateManager;

/**
 * Variant-selectable one-argument callback that forwards a captured value and state.
 */
public final class SettingsScreenFunction implements u3.d_2 {
    public final int variant;
    /**
     * Holds a u3.d_2 for variants 0 and 1 and an AppUpdateManager for every other variant.
     */
    public final Object value;
    public final c0_2 state;
    public SettingsScreenFunction(Object value, c0_2 state, int variant) {
        this.variant = variant;
        this.value = value;
        this.state = state;
    }
    @Override public final Object invoke(Object arg) {
        switch (variant) {
            case 0:
                p0.A_2 scope = (p0.A_2) arg; return SettingsScreenKt.renderSection((u3.d_2) value, state, scope);
            case 1:
                // Reuses scope, declared in case 0. Java cases share one switch scope, so that
                // declaration must stay in an earlier case.
                scope = (p0.A_2) arg; return SettingsScreenKt.renderSectionItems((u3.d_2) value, state, scope);
            default:
                // arg must be a non-null Boolean here; unboxing null throws.
                boolean enabled = (Boolean) arg; return SettingsSubScreensKt.updateRow((AppUpdateManager) value, state, enabled);
        }
    }
}
