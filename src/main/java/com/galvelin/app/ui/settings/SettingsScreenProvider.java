/*
 * Maps a variant number to one of six no-argument builders and returns whatever that builder
 * produces: the settings root, the about, dashboard, integrations or theme panel, or the theme
 * editor.
 */
package com.galvelin.app.ui.settings;

import kotlin.jvm.functions.Function0;

/**
 * Variant-selectable no-argument provider for settings screens.
 */
public final class SettingsScreenProvider implements Function0 {
    public final int variant;
    /**
     * Captures nothing but the variant, so two instances with the same number behave identically.
     */
    public SettingsScreenProvider(int variant) { this.variant = variant; }
    @Override public final Object invoke() {
        switch (variant) {
            case 0:
                return SettingsScreenKt.buildRoot();
            case 1:
                return SettingsSubScreensKt.aboutPanel();
            case 2:
                return SettingsSubScreensKt.dashboardPanel();
            case 3:
                return SettingsSubScreensKt.integrationsPanel();
            case 4:
                return SettingsSubScreensKt.themePanel();
            // Variant 5 and every unmatched value, negatives included, build the theme editor.
            default:
                return ThemeEditorScreenKt.createThemeEditor();
        }
    }
}
