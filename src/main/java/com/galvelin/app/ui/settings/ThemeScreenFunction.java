/*
 * Captures the arguments of two theme composables in ThemeScreenKt so they can run as a Kotlin
 * Function2 of a Composer and a change mask. themeScreenContent and themeScreenPreview both
 * receive the same eight captured values in the same order, followed by the composer and the
 * unboxed mask. kind alone picks between them.
 */
package com.galvelin.app.ui.settings;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.galvelin.app.data.model.ProfileEntity;
import com.galvelin.app.ui.theme.ThemeManager;


public final class ThemeScreenFunction implements Function2 {

    // Selects which theme composable this instance calls.
    public final int kind;
    public final ProfileEntity profile;
    public final ThemeManager themeManager;
    public final Function0 onEdit;
    public final Function0 onReset;
    public final Function1 onChange;
    public final boolean enabled;
    /**
     * columnIndex and rowIndex are only forwarded; no bounds are checked in this class.
     */
    public final int columnIndex;
    public final int rowIndex;

    public ThemeScreenFunction(ProfileEntity profileEntity, ThemeManager themeManager, Function0 onEdit, Function0 onReset, Function1 onChange, boolean enabled, int columnIndex, int rowIndex, int kind) {
        this.kind = kind;
        this.profile = profileEntity;
        this.themeManager = themeManager;
        this.onEdit = onEdit;
        this.onReset = onReset;
        this.onChange = onChange;
        this.enabled = enabled;
        this.columnIndex = columnIndex;
        this.rowIndex = rowIndex;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // 0 selects themeScreenContent, and every other kind runs themeScreenPreview.
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // The mask must be a non-null Integer; otherwise the cast or the unboxing
                    // throws before the composable runs.
                    int changed = ((Integer) changedArg).intValue();
                    return ThemeScreenKt.themeScreenContent(this.profile, this.themeManager, this.onEdit, this.onReset, this.onChange, this.enabled, this.columnIndex, this.rowIndex, composer, changed);
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = ((Integer) changedArg).intValue();
                    return ThemeScreenKt.themeScreenPreview(this.profile, this.themeManager, this.onEdit, this.onReset, this.onChange, this.enabled, this.columnIndex, this.rowIndex, composer, changed);
                }
        }
    }
}
