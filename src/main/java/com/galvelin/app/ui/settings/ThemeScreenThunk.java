/*
 * Gives nine state-changing functions a shared zero-argument entry point. The constructor captures
 * one MutableState and a kind, and invoke hands that state to the function kind selects and
 * returns its result.
 */
package com.galvelin.app.ui.settings;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;


/**
 * Zero-argument callback over one MutableState. kind 0..4 call into SettingsSubScreensKt, 5 and 6 into
 * ThemeEditorScreenKt, and 7 and the default into ThemeScreenKt.
 */
public final class ThemeScreenThunk implements Function0 {

    // Selects which state update this instance runs.
    public final int kind;
    /**
     * This is the only captured data. The selected function receives this same MutableState
     * reference, so its updates reach the state the caller holds.
     */
    public final MutableState updateState;

    public ThemeScreenThunk(MutableState navState, int kind) {
        this.kind = kind;
        this.updateState = navState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SettingsSubScreensKt.themeState0(this.updateState);
            case 1:
                return SettingsSubScreensKt.themeState1(this.updateState);
            case 2:
                return SettingsSubScreensKt.themeState2(this.updateState);
            case 3:
                return SettingsSubScreensKt.themeState3(this.updateState);
            case 4:
                return SettingsSubScreensKt.themeState4(this.updateState);
            case 5:
                return ThemeEditorScreenKt.themeState5(this.updateState);
            case 6:
                return ThemeEditorScreenKt.themeState6(this.updateState);
            case 7:
                return ThemeScreenKt.themeState7(this.updateState);
            // Reached by kind 8 and by any value outside 0 to 7, so a bad kind runs themeState8
            // instead of throwing.
            default:
                return ThemeScreenKt.themeState8(this.updateState);
        }
    }
}
