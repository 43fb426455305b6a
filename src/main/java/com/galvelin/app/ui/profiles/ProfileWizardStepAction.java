/*
 * Binds one MutableState to a kind, so a single class can supply seven different no-argument state
 * updates from ProfileScreenKt.
 */
package com.galvelin.app.ui.profiles;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class ProfileWizardStepAction implements Function0 {
    public final int kind;
    public final MutableState state;

    public ProfileWizardStepAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke() {
        // Kinds 0 to 5 select their own helper; 6 and every other value, such as -1 or 10, reach
        // resetState.
        switch (kind) {
            case 0:
                return ProfileScreenKt.toggleThemeState(state);
            case 1:
                return ProfileScreenKt.resetThemeState(state);
            case 2:
                return ProfileScreenKt.enableState(state);
            case 3:
                return ProfileScreenKt.disableState(state);
            case 4:
                return ProfileScreenKt.toggleState(state);
            case 5:
                return ProfileScreenKt.clearState(state);
            default:
                return ProfileScreenKt.resetState(state);
        }
    }
}
