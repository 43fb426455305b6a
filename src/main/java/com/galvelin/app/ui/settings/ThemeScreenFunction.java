package com.galvelin.app.ui.settings;

import com.galvelin.app.data.model.ProfileEntity;
import com.galvelin.app.ui.theme.ThemeManager;

import functions.NoArgFunction;
import functions.OneArgFunction;
import functions.TwoArgFunction;
import runtime.Composer;

/**
 * One class for two theme composables that take the same captured arguments in the same order.
 * kind 0 calls themeScreenContent, and any other value calls themeScreenPreview.
 */
public final class ThemeScreenFunction implements TwoArgFunction {

    // Selects which theme composable this instance calls.
    public final int kind;
    public final ProfileEntity profile;
    public final ThemeManager themeManager;
    public final NoArgFunction onEdit;
    public final NoArgFunction onReset;
    public final OneArgFunction onChange;
    public final boolean enabled;
    public final int columnIndex;
    public final int rowIndex;

    public ThemeScreenFunction(ProfileEntity profileEntity, ThemeManager themeManager, NoArgFunction onEdit, NoArgFunction onReset, OneArgFunction onChange, boolean enabled, int columnIndex, int rowIndex, int kind) {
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
        // composerArg must be a Composer and changedArg a boxed Integer. Either mismatch throws
        // before any composable runs.
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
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
