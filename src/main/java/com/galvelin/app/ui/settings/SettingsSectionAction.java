/*
 * Turns each settings row kind into a Function0. The constructor captures an entries Map, a
 * MutableState and a variant. invoke passes the map and state to the SettingsScreenKt row function
 * matching the variant, header through radio for 0 to 5.
 */
package com.galvelin.app.ui.settings;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;


import java.util.Map;

/**
 * Variant-selectable action for settings section rows.
 */
public final class SettingsSectionAction implements Function0 {
    public final int variant;
    public final Map entries;
    public final MutableState state;
    /**
     * The variant is the last argument, after the map and state.
     */
    public SettingsSectionAction(Map entries, MutableState state, int variant) {
        this.variant = variant;
        this.entries = entries;
        this.state = state;
    }
    @Override public final Object invoke() {
        switch (variant) {
            case 0:
                return SettingsScreenKt.headerRow(entries, state);
            case 1:
                return SettingsScreenKt.dividerRow(entries, state);
            case 2:
                return SettingsScreenKt.toggleRow(entries, state);
            case 3:
                return SettingsScreenKt.actionRow(entries, state);
            case 4:
                return SettingsScreenKt.linkRow(entries, state);
            case 5:
                return SettingsScreenKt.radioRow(entries, state);
            // Variant 6 and every value outside 0 to 5 render a text row.
            default:
                return SettingsScreenKt.textRow(entries, state);
        }
    }
}
