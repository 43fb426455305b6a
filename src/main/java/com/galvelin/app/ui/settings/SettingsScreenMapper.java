package com.galvelin.app.ui.settings;

import androidx.compose.animation.AnimatedContentTransitionScope;
import kotlin.jvm.functions.Function1;

import com.galvelin.app.data.model.ThemeEntity;

/**
 * Variant-selectable one-argument callback that maps render items, toggle values and theme selections.
 */
public final class SettingsScreenMapper implements Function1 {
    public final int variant;
    public SettingsScreenMapper(int variant) { this.variant = variant; }
    @Override public final Object invoke(Object value) {
        // The cast depends on the variant: 0 expects an AnimatedContentTransitionScope, 1 a Boolean, and every other value
        // a ThemeEntity. A wrong type throws.
        switch (variant) {
            case 0:
                return SettingsScreenKt.mapRenderItem((AnimatedContentTransitionScope) value);
            case 1:
                return SettingsScreenKt.onToggle((Boolean) value);
            default:
                return ThemeScreenKt.themeSelected((ThemeEntity) value);
        }
    }
}
