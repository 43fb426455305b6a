package com.galvelin.app.ui.settings;

import W.c0_2;

import java.util.Map;

/**
 * Variant-selectable action for settings section rows.
 */
public final class SettingsSectionAction implements u3.a_2 {
    public final int variant;
    /**
     * Raw Map stored as given, without a copy, so changes the caller makes later are seen here.
     */
    public final Map entries;
    public final c0_2 state;
    public SettingsSectionAction(Map entries, c0_2 state, int variant) {
        this.variant = variant;
        this.entries = entries;
        this.state = state;
    }
    @Override public final Object invoke() {
        // 0–5 build header, divider, toggle, action, link and radio rows. 6 and every other value,
        // negatives included, build a text row.
        switch (variant) {
            case 0:
                return SettingsScreenKt$SettingsScreen$6$1$5$1$2.headerRow(entries, state);
            case 1:
                return SettingsScreenKt$SettingsScreen$6$1$5$1$2.dividerRow(entries, state);
            case 2:
                return SettingsScreenKt$SettingsScreen$6$1$5$1$2.toggleRow(entries, state);
            case 3:
                return SettingsScreenKt$SettingsScreen$6$1$5$1$2.actionRow(entries, state);
            case 4:
                return SettingsScreenKt$SettingsScreen$6$1$5$1$2.linkRow(entries, state);
            case 5:
                return SettingsScreenKt$SettingsScreen$6$1$5$1$2.radioRow(entries, state);
            default:
                return SettingsScreenKt$SettingsScreen$6$1$5$1$2.textRow(entries, state);
        }
    }
}
